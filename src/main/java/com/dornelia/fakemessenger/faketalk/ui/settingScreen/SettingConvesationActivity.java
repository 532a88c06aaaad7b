/*
 * Edits one conversation's settings: name, online status, last-active text and chat colour. The
 * conversation comes in as the "data select" extra, and bindListeners copies it into the views.
 * Saving writes the edited values back into that same object, stores it through
 * ConversationWriter, and returns it to the caller as "result data". initViews starts the banner
 * ad and gets the repository, and loadData attaches listeners to the colorAdapter created in
 * bindListeners.
 */
package com.dornelia.fakemessenger.faketalk.ui.settingScreen;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdListener;
import app.ads.AdManager;
import app.chat.adapter.ColorAdapter;
import app.chat.util.UserMessageHelper;
import app.realm.transaction.conversation.ConversationWriter;
import app.setting.ColorPickListener;
import app.setting.SettingToggleListener;
import app.ui.layout.SettingsScreenBinding;
import app.ui.media.BaseMediaActivity;
import app.util.HeaderHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import com.dremag.fakemessenger.faketalk.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.model.realmModel.ConversationObject;

import java.util.Arrays;
import java.util.Objects;

public class SettingConvesationActivity extends BaseMediaActivity implements View.OnClickListener {
    public ConversationWriter repository;
    public ConversationModel conversation;
    public SettingsScreenBinding binding;
    public ColorAdapter colorAdapter;

    @Override
    public View createContentView() {
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_setting_convesation, null, false);
        // i holds the ID being looked up. Example: if rd_active_ago is missing, i equals
        // R.id.rd_active_ago when the lookup returns null, and the final throw names it.
        int i = R.id.btn_save;
        AppCompatButton appCompatButton = (AppCompatButton) viewInflate.findViewById(R.id.btn_save);
        if (appCompatButton != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
            i = R.id.edt_input_name;
            AppCompatEditText appCompatEditText = (AppCompatEditText) viewInflate.findViewById(R.id.edt_input_name);
            if (appCompatEditText != null) {
                i = R.id.edt_time_ago;
                AppCompatEditText appCompatEditText2 = (AppCompatEditText) viewInflate.findViewById(R.id.edt_time_ago);
                if (appCompatEditText2 != null) {
                    i = R.id.im_back;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) viewInflate.findViewById(R.id.im_back);
                    if (appCompatImageView != null) {
                        i = R.id.ll_ads;
                        View viewFindChildViewById = viewInflate.findViewById(R.id.ll_ads);
                        if (viewFindChildViewById != null) {
                            i = R.id.rcv_color;
                            RecyclerView recyclerView = (RecyclerView) viewInflate.findViewById(R.id.rcv_color);
                            if (recyclerView != null) {
                                i = R.id.rd_active;
                                RadioButton radioButton = (RadioButton) viewInflate.findViewById(R.id.rd_active);
                                if (radioButton != null) {
                                    i = R.id.rd_active_ago;
                                    RadioButton radioButton2 = (RadioButton) viewInflate.findViewById(R.id.rd_active_ago);
                                    if (radioButton2 != null) {
                                        i = R.id.rdg_status;
                                        RadioGroup radioGroup = (RadioGroup) viewInflate.findViewById(R.id.rdg_status);
                                        if (radioGroup != null) {
                                            i = R.id.tv_chat_color;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) viewInflate.findViewById(R.id.tv_chat_color);
                                            if (appCompatTextView != null) {
                                                i = R.id.tv_edit_name;
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) viewInflate.findViewById(R.id.tv_edit_name);
                                                if (appCompatTextView2 != null) {
                                                    i = R.id.tv_online_status;
                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) viewInflate.findViewById(R.id.tv_online_status);
                                                    if (appCompatTextView3 != null) {
                                                        // The root ConstraintLayout is passed twice, once as
                                                        // the root and once as a member. The binding is set
                                                        // only after every lookup succeeds.
                                                        this.binding = new SettingsScreenBinding(constraintLayout, appCompatButton, constraintLayout, appCompatEditText, appCompatEditText2, appCompatImageView, viewFindChildViewById, recyclerView, radioButton, radioButton2, radioGroup, appCompatTextView, appCompatTextView2, appCompatTextView3);
                                                        return constraintLayout;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only btn_save and im_back are handled. im_back closes the screen without saving
        // anything, and any other view is ignored.
        if (id != R.id.btn_save) {
            if (id != R.id.im_back) {
                return;
            }
            finish();
            return;
        }
        boolean isValidName = true;
        // TextUtils.isEmpty rejects only zero-length text, so a name made only of spaces is
        // accepted.
        if (TextUtils.isEmpty(this.binding.editField.getText().toString())) {
            showToast(getString(R.string.you_must_enter, getString(R.string.convesation_name)));
            isValidName = false;
        }
        if (isValidName) {
            this.conversation.setName(this.binding.editField.getText().toString());
            // The active flag comes from the first radio button. The time-ago text is copied from
            // editField2 whether or not that button is checked.
            this.conversation.setActive(this.binding.radio.isChecked());
            this.conversation.setTimeActiveAgo(this.binding.editField2.getText().toString());
            // The model is wrapped in a new ConversationObject for storage. The edited model is
            // then returned under "result data" with result code -1, which equals
            // Activity.RESULT_OK.
            this.repository.insert(new ConversationObject(this.conversation));
            Intent intent = new Intent();
            intent.putExtra("result data", this.conversation);
            setResult(-1, intent);
            finish();
        }
    }

    @Override
    public void loadData() {
        this.binding.icon.setOnClickListener(this);
        this.binding.button.setOnClickListener(this);
        // Only the second radio button gets a change listener, and SettingToggleListener receives
        // this activity.
        this.binding.radio2.setOnCheckedChangeListener(new SettingToggleListener(this));
        // colorAdapter is created in bindListeners and stays null when the "data select" extra is
        // absent, so this line depends on that setup having run.
        this.colorAdapter.listener = new ColorPickListener(this);
    }

    @Override
    public void bindListeners() {
        // Without the "data select" extra the method returns at once. Nothing is filled in and no
        // colour adapter is created.
        this.conversation = (ConversationModel) getIntent().getSerializableExtra("data select");
        if (this.conversation == null) {
            return;
        }
        this.colorAdapter = new ColorAdapter(this, Arrays.asList(UserMessageHelper.colors));
        // The adapter starts with the conversation's own colour selected, drawn from the list in
        // UserMessageHelper.colors.
        this.colorAdapter.selectedColor = this.conversation.getColor();
        this.binding.list.setAdapter(this.colorAdapter);
        applyTextColor();
        if (!TextUtils.isEmpty(this.conversation.getName())) {
            this.binding.editField.setText(this.conversation.getName());
        }
        // One radio button is checked depending on the active flag. editField2 is made visible
        // only in the inactive case, and otherwise keeps the visibility set by the layout.
        if (this.conversation.isActive()) {
            this.binding.radio.setChecked(true);
        } else {
            this.binding.radio2.setChecked(true);
            this.binding.editField2.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(this.conversation.getTimeActiveAgo())) {
            this.binding.editField2.setText(this.conversation.getTimeActiveAgo());
        }
    }

    @Override
    public void initViews() {
        // requireNonNull throws at once if no AdManager instance exists, before any ad view is
        // touched.
        AdManager instance = AdManager.getInstance();
        Objects.requireNonNull(instance);
        // These views are found on the activity's content rather than through the binding. The
        // shimmer placeholder is shown and started before the ad request.
        ShimmerFrameLayout shimmerContainer = findViewById(R.id.shimmer_container);
        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerContainer.startShimmer();
        final LinearLayout linearLayout = findViewById(R.id.banner_container);
        // Failures while creating or loading the AdView are swallowed, so the header setup and the
        // repository below still run.
        try {
            AdView adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_banner));
            linearLayout.addView(adView);
            adView.setAdSize(instance.getAdSize(this));
            adView.loadAd(new AdRequest.Builder().build());
            // The listener is given the banner container and the shimmer placeholder along with
            // the AdManager.
            adView.setAdListener(new AdListener(instance, linearLayout, shimmerContainer));
        } catch (Exception e) {
        }
        HeaderHelper.setup(this.binding.panel, this);
        this.repository = ConversationWriter.getInstance();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as one
     * missing its leading '#'. The conversation's colour must therefore be in a form like
     * "#RRGGBB". The one colour is applied to the three labels, the save button background and the
     * tints of both radio buttons.
     */
    public final void applyTextColor() {
        int colorInt = Color.parseColor(this.conversation.getColor());
        this.binding.label2.setTextColor(colorInt);
        this.binding.label3.setTextColor(colorInt);
        this.binding.label.setTextColor(colorInt);

        this.binding.button.setBackgroundColor(colorInt);
        this.binding.radio2.setButtonTintList(ColorStateList.valueOf(colorInt));
        this.binding.radio.setButtonTintList(ColorStateList.valueOf(colorInt));
    }

    @Override
    public View getHeaderView() {
        return this.binding.panel;
    }
}
