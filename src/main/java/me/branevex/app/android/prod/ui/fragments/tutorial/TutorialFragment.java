/*
 * Shows one tutorial page, with the image, title and text taken from a TutorialPage, and keeps
 * that page across recreation by storing it in the saved-instance Bundle.
 */
package me.branevex.app.android.prod.ui.fragments.tutorial;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.branevex.app.android.prod.R;

public final class TutorialFragment
        extends Fragment {

    /**
     * Set by newInstance or restored from saved state; bindPage dereferences it, so it must be
     * non-null by the time onCreateView runs.
     */
    private TutorialPage tutorialPage;

    public static TutorialFragment newInstance(@NonNull final TutorialPage tutorialPage) {
        final TutorialFragment result = new TutorialFragment();
        result.tutorialPage = tutorialPage;
        return result;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate view and restore the saved page
        final View result = inflater.inflate(R.layout.fragment_tutorial, container, false);
        // A fragment rebuilt by the system does not come through newInstance, so the page is read
        // back from the key onSaveInstanceState writes; the cast requires TutorialPage to be
        // Serializable.
        if (savedInstanceState != null && savedInstanceState.containsKey("TUTORIAL_PAGE_KEY")) {
            tutorialPage = (TutorialPage) savedInstanceState.getSerializable("TUTORIAL_PAGE_KEY");
        }

        bindPage(result);

        return result;
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        outState.putSerializable("TUTORIAL_PAGE_KEY", tutorialPage);
        super.onSaveInstanceState(outState);
    }

    private void bindPage(@NonNull final View root) {
        final ImageView tutorialImage = root.findViewById(R.id.tutorial_image);
        // The image is set as the view's background, not as its image content.
        tutorialImage.setBackgroundResource(tutorialPage.getImageResource());

        final TextView tutorialTitle = root.findViewById(R.id.tutorial_title);
        tutorialTitle.setText(tutorialPage.getTitle());

        final TextView tutorialText = root.findViewById(R.id.tutorial_text);
        tutorialText.setText(tutorialPage.getText());
    }
}
