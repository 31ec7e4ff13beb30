/*
 * Builds a gallery grid whose kind comes from a boolean in the fragment arguments, so the kind
 * survives when the system recreates the fragment. onCreateView sets up a three-column grid with
 * square cells a third of the screen wide and equal spacing, then picks the video or picture
 * adapter. onDestroyView releases that adapter's retriever. onResume refreshes the adapter each
 * time the page comes back.
 */
package app.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import app.camera.GridSpacingDecoration;
import lordabex.nightvisionlight.darkeffects.effects.R;

/**
 * One gallery page: a three-column grid over MediaStore2's pictures (ImageAdapter) or videos
 * (VideoAdapter).
 */
public class MediaGridFragment extends Fragment {
    private static final String KEY_VIDEO = "isVideo";
    private static final int SPAN_COUNT = 3;
    private RecyclerView grid;

    /**
     * Arguments, not constructor fields, carry the flag because the framework recreates fragments
     * through the no-argument constructor.
     */
    public static MediaGridFragment newInstance(boolean isVideo) {
        MediaGridFragment fragment = new MediaGridFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_VIDEO, isVideo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_grid, container, false);
        grid = view.findViewById(R.id.mediaGrid);
        int spacing = getResources().getDimensionPixelSize(R.dimen.dp_5);
        // Example: on a 1080-pixel-wide screen each thumbnail is requested at 360 by 360; the
        // spacing is not subtracted.
        int thumbSize = getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        // the lone empty view (view type 0) takes the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every other view type fills one of the three columns.
                return grid.getAdapter().getItemViewType(position) == 0 ? SPAN_COUNT : 1;
            }
        });
        grid.setLayoutManager(layoutManager);
        grid.addItemDecoration(new GridSpacingDecoration(SPAN_COUNT, spacing, true));
        if (requireArguments().getBoolean(KEY_VIDEO)) {
            grid.setAdapter(new VideoAdapter(requireActivity(), thumbSize, thumbSize));
        } else {
            grid.setAdapter(new ImageAdapter(requireActivity(), thumbSize, thumbSize));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter goes with the view; its metadata retriever holds native resources.
        RecyclerView.Adapter adapter = grid.getAdapter();
        try {
            // Any adapter that is not a VideoAdapter is treated as an ImageAdapter, matching the
            // two choices made in onCreateView.
            if (adapter instanceof VideoAdapter) {
                ((VideoAdapter) adapter).retriever.release();
            } else {
                ((ImageAdapter) adapter).retriever.release();
            }
        } catch (IOException e) {
            // A failed release is only logged, so leaving the view does not fail on it.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The viewer may have deleted or added items since this page was last shown.
        grid.getAdapter().notifyDataSetChanged();
    }
}
