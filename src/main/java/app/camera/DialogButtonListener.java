/*
 * Abstract base for dialog button click handlers; subclasses supply onClick.
 */
package app.camera;

import android.content.DialogInterface;

abstract class DialogButtonListener implements DialogInterface.OnClickListener {
}
