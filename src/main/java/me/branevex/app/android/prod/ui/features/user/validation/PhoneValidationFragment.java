/*
 * Shows the phone-validation flow inside one container, swapping in phone entry, SMS-code entry,
 * loading, success or error content as the presenter calls the view methods. The host activity,
 * cast to StateListener in onAttach, supplies the layout ids, the shared primary button and the
 * root view. onActivityCreated reads these and only then starts the presenter, so every show
 * method depends on that order. Each show method clears the container, inflates one layout and
 * sets up the primary button for that state. ResendTimer counts down the resend window and reveals
 * the resend button once less than a minute remains.
 */
package me.branevex.app.android.prod.ui.features.user.validation;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.ui.contract.PhoneValidationContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.features.main.MainActivity;
import me.branevex.app.android.prod.ui.format.TimeUtils;
import me.branevex.app.android.prod.ui.view.SimpleTextWatcher;
import me.branevex.app.android.prod.domain.UserProfileService;
import me.branevex.app.android.prod.util.KeyboardUtils;
import me.branevex.app.android.prod.util.StringUtil;
import me.branevex.app.android.prod.util.TintUtil;

public class PhoneValidationFragment extends Fragment implements PhoneValidationContract.View {

    /**
     * Set in onAttach and cleared in onDetach; used for inflation, tinting, strings, the keyboard
     * and navigation.
     */
    private BaseAppActivity hostActivity;
    private PhoneValidationContract.Presenter presenter;
    private LayoutInflater inflater;
    private StateListener stateListener;
    /**
     * Holds only the success, error or loading view so that clearCurrentContent can remove it.
     * Phone and code views are not stored here; the removeAllViews call in each show method clears
     * them.
     */
    private View currentContent;
    private int numberLayoutId;
    private int codeLayoutId;
    private int loadingLayoutId;
    private int successLayoutId;
    private int errorLayoutId;
    /**
     * Replaced by each showSmsCode call and set to null when resend is clicked.
     */
    private ResendTimer resendTimer;
    private View rootView;
    private Button primaryButton;
    private boolean startedForRegistry;
    /**
     * Read by showInvalidPhone, submitPhoneNumber and updateSubmitButton, so those need
     * showValidationDataInput to have run first.
     */
    private PhoneViewHolder phoneHolder;

    /**
     * Filled by ButterKnife in onCreateView; every state's content is added to this container.
     */
    @BindView(R.id.phone_validation_input_layout)
    ViewGroup inputLayout;

    @Override
    public void setPresenter(PhoneValidationContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be both a BaseAppActivity and a StateListener; otherwise these casts throw
        // ClassCastException.
        hostActivity = (BaseAppActivity) context;
        stateListener = (StateListener) hostActivity;
        inflater = LayoutInflater.from(hostActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter registers itself through setPresenter in its constructor, so this line
        // alone fills the presenter field. The listener, set in onAttach, tells whether the
        // validation follows a registration.
        new ValidationPresenter(this, stateListener.isStartedForRegistry(), new UserProfileService(), hostActivity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // presenter.start comes last because the show methods it can reach use the button, root
        // view and layout ids read above.
        rootView = stateListener.getRootView();
        primaryButton = stateListener.getPrimaryActionButton();
        numberLayoutId = stateListener.getNumberLayout();
        codeLayoutId = stateListener.getCodeLayout();
        loadingLayoutId = stateListener.getLoadingLayout();
        successLayoutId = stateListener.getSuccessLayout();
        errorLayoutId = stateListener.getErrorLayout();
        startedForRegistry = stateListener.isStartedForRegistry();
        presenter.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_phone_validation, container, false);
        // Binds inputLayout through PhoneValidationFragment_ViewBinding; the returned Unbinder is
        // not kept.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
    }

    public void bindPresenter(PhoneValidationContract.Presenter presenter) {
        this.presenter = presenter;
    }

    // Counts down what is left of the two-minute resend window.
    private void startResendTimer(long startSeconds, TextView timerText, Button resendButton) {
        // For example, startSeconds 30 gives 120000 - 30000 = 90000 ms left, and startSeconds 0
        // gives the full 120000 ms.
        long waitLeft = 1000 * 120 - TimeUnit.SECONDS.toMillis(startSeconds);
        resendTimer = new ResendTimer(waitLeft, timerText, resendButton);
        resendTimer.start();
    }

    @Override
    public void showSmsCode(long startSeconds, String number) {
        // isAdded() is called as a guard before touching views, so a late presenter callback does
        // nothing when it returns false.
        if (stateListener == null || !isAdded())
            return;
        // The code view is not stored in currentContent, so it is removed by removeAllViews when
        // the next state is shown.
        stateListener.onShowSmsCode();
        clearCurrentContent();
        inputLayout.removeAllViews();
        // Inflated with attachToRoot false so that the layout params come from inputLayout; the
        // view is added only after it is fully set up.
        View code = inflater.inflate(codeLayoutId, inputLayout, false);
        CodeViewHolder codeHolder = new CodeViewHolder(code);
        code.setTag(codeHolder);
        primaryButton.setVisibility(View.VISIBLE);
        primaryButton.setText(R.string.activate_number);
        // The click handler captures this holder, so it always reads the code field of the view
        // shown right now.
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText codeEdit = codeHolder.codeEdit;
                submitSmsCode(codeEdit);
            }
        });
        // Starts disabled; the text watcher below enables the button while the code field has at
        // least one character.
        primaryButton.setEnabled(false);

        String yourNumberPattern = getString(R.string.phone_validation_your_number);
        // Inserts the number into the localized pattern, for example to show which phone the code
        // was sent to.
        String yourNumberText = String.format(Locale.getDefault(), yourNumberPattern, number);

        codeHolder.phoneText.setText(yourNumberText);
        codeHolder.codeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.length() > 0) {
                    primaryButton.setEnabled(true);
                } else {
                    primaryButton.setEnabled(false);
                }
            }
        });
        // Hidden until the timer reaches its last minute or finishes.
        codeHolder.resendButton.setVisibility(View.INVISIBLE);
        inputLayout.addView(code);
        startResendTimer(startSeconds, codeHolder.timeText, codeHolder.resendButton);
    }

    @Override
    public void showAlreadyActivated() {
        // Success state: the primary button offers editing the phone, which sends the user back to
        // phone entry through the presenter.
        stateListener.onFullScreenState();
        clearCurrentContent();
        inputLayout.removeAllViews();
        currentContent = inflater.inflate(successLayoutId, inputLayout, false);
        primaryButton.setText(R.string.edit_phone);
        primaryButton.setVisibility(View.VISIBLE);
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onEditPhone();
            }
        });
        inputLayout.addView(currentContent);
    }

    @Override
    public void showValidationDataInput(String number, String cpf, boolean isCpfEditable) {
        stateListener.onShowValidationDataInput();
        clearCurrentContent();
        inputLayout.removeAllViews();
        View number_definition = inflater.inflate(numberLayoutId, inputLayout, false);

        phoneHolder = new PhoneViewHolder(number_definition);
        number_definition.setTag(phoneHolder);

        // A null number becomes "", so the edit is always given a string.
        if(StringUtil.isNullOrEmpty(number)){
            number = "";
        }
        phoneHolder.phoneEdit.setText(number);
        // Clears any invalid-phone error left from an earlier attempt.
        phoneHolder.phoneEditLayout.setError(null);
        primaryButton.setVisibility(View.VISIBLE);
        // Enables the button from the text just set; an empty number leaves it disabled until the
        // user types.
        updateSubmitButton();
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPhoneNumber();
            }
        });

        phoneHolder.phoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateSubmitButton();
            }
        });
        // The watcher is added after setText, so the initial text does not trigger it;
        // updateSubmitButton above covers that case.
        inputLayout.addView(number_definition);
    }

    @Override
    public void showError(String message) {
        // rootView comes from the host in onActivityCreated, so this needs that step to have run.
        Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showValidationError(String token) {
        stateListener.onShowValidationError();
        clearCurrentContent();
        inputLayout.removeAllViews();
        currentContent = inflater.inflate(errorLayoutId, inputLayout, false);
        primaryButton.setVisibility(View.VISIBLE);
        primaryButton.setText(R.string.try_again);
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes back through presenter.configureView, which picks the state again
                // from the profile it already holds.
                retryConfiguration();
            }
        });
        inputLayout.addView(currentContent);
    }

    @Override
    public void showLoading() {
        stateListener.onFullScreenState();
        clearCurrentContent();
        inputLayout.removeAllViews();
        currentContent = inflater.inflate(loadingLayoutId, inputLayout, false);
        // GONE hides the button and removes it from layout, so no action can be taken while
        // loading.
        primaryButton.setVisibility(View.GONE);
        inputLayout.addView(currentContent);
    }

    @Override
    public void showInvalidPhone() {
        // The error appears on the TextInputLayout of the phone-entry view that is currently
        // shown.
        phoneHolder.phoneEditLayout.setError(hostActivity.getString(R.string.invalid_phone_message));
    }

    @Override
    public void navigateToMainActivity() {
        MainActivity.start(hostActivity);
    }

    public void changeNumber(){
        presenter.onEditPhone();
    }

    public void retryConfiguration() {
        presenter.configureView();
    }

    protected void submitPhoneNumber(){
        // Clears the old error first; an empty field then does nothing, while a non-empty one goes
        // to the presenter, which may call showInvalidPhone.
        phoneHolder.phoneEditLayout.setError(null);
        String phoneNumber = phoneHolder.phoneEdit.getText().toString();
        if(!StringUtil.isNullOrEmpty(phoneNumber)) {
            presenter.setValidationData(phoneNumber);
            KeyboardUtils.hideKeyboard(hostActivity);
        }
    }

    private void updateSubmitButton() {
        // Enabled only when the phone field holds at least one character.
        primaryButton.setEnabled(!StringUtil.isNullOrEmpty(phoneHolder.phoneEdit.getText().toString()));
    }

    private void clearCurrentContent() {
        if (currentContent != null) {
            ((ViewGroup) currentContent.getParent()).removeView(currentContent);
            currentContent = null;
        }
    }

    protected void submitSmsCode(EditText codeEdit){
        // Used by both the primary button and the keyboard action; an empty code is ignored and
        // keeps the keyboard open.
        String code = codeEdit.getText().toString();
        if(!StringUtil.isNullOrEmpty(code)) {
            presenter.validatePhoneCode(code);
            KeyboardUtils.hideKeyboard(hostActivity);
        }
    }

    /**
     * Binds the phone-entry views with ButterKnife, tints the icon and submits the number from the
     * keyboard action. It uses hostActivity, so it is created only while the fragment is attached.
     */
    class PhoneViewHolder {

        @BindView(R.id.phone_validation_number_image)
        ImageView image;

        @BindView(R.id.phone_validation_number_input)
        TextInputLayout phoneEditLayout;

        @BindView(R.id.phone_validation_number_edit)
        EditText phoneEdit;

        PhoneViewHolder(View root){
            ButterKnife.bind(this, root);
            TintUtil.setBackgroundTintFromResource(image,
                    R.drawable.background_circular_grey,
                    R.color.golden_rod,
                    hostActivity);
            phoneEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    submitPhoneNumber();
                    return true;
                }
            });
        }

    }

    /**
     * Binds the code-entry views, tints the icon, submits the code from the keyboard action and
     * handles the change-number and resend clicks.
     */
    class CodeViewHolder {

        @BindView(R.id.phone_validation_code_image)
        ImageView image;

        @BindView(R.id.phone_validation_code_time_text)
        TextView timeText;

        @BindView(R.id.phone_validation_code_edit)
        EditText codeEdit;

        @BindView(R.id.phone_validation_number)
        TextView phoneText;

        @BindView(R.id.phone_validation_code_resend_button)
        Button resendButton;

        CodeViewHolder(View root) {
            ButterKnife.bind(this, root);
            TintUtil.setBackgroundTintFromResource(
                    image,
                    R.drawable.background_circular_grey,
                    R.color.squash,
                    hostActivity);
            codeEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    submitSmsCode(codeEdit);
                    return true;
                }
            });
        }

        @OnClick(R.id.phone_validation_number_change)
        void onChangeNumberClick(){
            changeNumber();
        }

        @OnClick(R.id.phone_validation_code_resend_button)
        void onResendClick(){
            // On success the presenter calls showSmsCode again with 0 seconds, which rebuilds this
            // view and starts a fresh timer.
            presenter.requestPhoneCode();
            resendTimer = null;
        }
    }

    /**
     * Static, so it holds only the two views it updates and no reference to the fragment.
     */
    private static final class ResendTimer extends CountDownTimer {

        TextView timeText;

        Button resendButton;

        ResendTimer(long millisInFuture , TextView text, Button button) {
            // Ticks once per second.
            super(millisInFuture, 1000);
            this.timeText = text;
            this.resendButton = button;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String remaining = TimeUtils.formatDuration(millisUntilFinished);
            timeText.setText(remaining);
            // toMinutes truncates, so 60000 ms gives 1 and the button stays hidden, while 59999 ms
            // gives 0 and it becomes visible.
            if(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) < 1){
                resendButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFinish() {
            // Shows the fixed zero text, because the last tick may run before the count reaches
            // zero.
            timeText.setText(R.string.phone_validation_counter_zero);
            resendButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Implemented by the host activity. The on... callbacks let it adapt its own chrome before
     * each state is built, and the getters supply the layouts and shared views this fragment
     * fills.
     */
    interface StateListener {

        void onFullScreenState();

        void onShowSmsCode();

        void onShowValidationError();

        void onShowValidationDataInput();

        int getSuccessLayout();

        int getErrorLayout();

        int getCodeLayout();

        int getNumberLayout();

        int getLoadingLayout();

        Button getPrimaryActionButton();

        View getRootView();

        boolean isStartedForRegistry();
    }
}
