/*
 * Text view that records one Gender and shows its label. A tap first tells the OnOpenMenuListener,
 * then builds a popup menu with one item per Gender, whose id and order are the constant's
 * ordinal. Choosing an item maps the id back through Gender.values() into setGender.
 */
package me.branevex.app.android.prod.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.PopupMenu;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.dto.Gender;

/**
 * Shows the chosen gender; a tap opens a menu of the genders to choose from.
 */
public final class GenderSelectionView extends AppCompatTextView implements View.OnClickListener {
    /**
     * Indexed by Gender ordinal, so its order and length must follow the Gender constants'
     * declaration order.
     */
    private static final int[] LABELS = {R.string.gender_male, R.string.gender_female, R.string.gender_other};

    private Gender selectedGender;
    private OnOpenMenuListener genderListener;

    public GenderSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setGenderListener(OnOpenMenuListener genderListener) {
        this.genderListener = genderListener;
    }

    public void setGender(Gender gender) {
        selectedGender = gender;
        // Null clears the text instead of failing on ordinal().
        setText(gender == null ? "" : getContext().getString(LABELS[gender.ordinal()]));
    }

    public Gender getSelectedGender() {
        return selectedGender;
    }

    @Override
    public void onClick(View view) {
        if (genderListener != null) {
            genderListener.onOpenMenu();
        }
        // A new menu is built on each tap, so it always lists the current Gender values and marks
        // none as chosen.
        PopupMenu menu = new PopupMenu(getContext(), this);
        for (Gender gender : Gender.values()) {
            menu.getMenu().add(0, gender.ordinal(), gender.ordinal(), LABELS[gender.ordinal()]);
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                setGender(Gender.values()[item.getItemId()]);
                return true;
            }
        });
        menu.show();
    }

    public interface OnOpenMenuListener {
        void onOpenMenu();
    }
}
