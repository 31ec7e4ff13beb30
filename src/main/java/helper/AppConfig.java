package helper;

/**
 * App-wide state.
 */
public class AppConfig {
    /**
     * True while the exit dialog that a back press opened is showing.
     */
    public static boolean backPressState = false;
}
