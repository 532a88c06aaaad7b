/*
 * Shows a call screen for the conversation passed in the launching intent, with the contact's
 * name, avatar and a running call timer. createContentView builds the binding that every later
 * method reads. loadData fills the header and starts the timer, which reposts itself on the
 * handler every second until onDestroy removes the pending tick. Only the phone icon closes the
 * screen, because back presses are swallowed.
 */
package com.dornelia.fakemessenger.faketalk.ui.callScreen;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.AppUtils;
import app.ui.layout.ProfileScreenBinding;
import app.ui.media.BaseMediaActivity;
import app.util.HeaderHelper;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.model.ConversationModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

public class CallActivity extends BaseMediaActivity implements View.OnClickListener {
    public ConversationModel conversation;
    public ProfileScreenBinding binding;
    public Handler handler;
    /**
     * Counts timer ticks; the first tick raises it to 1, so the display starts at 00:00:01.
     */
    public int elapsedSeconds = 0;
    /**
     * Holds the most recently posted tick so onDestroy can cancel exactly that pending callback.
     */
    public Runnable timerRunnable;

    @Override
    public View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_call, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;

        AppCompatImageView imAddUser = view.findViewById(R.id.im_add_user);
        // Each lookup fails fast with the resource name instead of leaving a null field in the
        // binding.
        if (imAddUser == null) throw missingView(view, R.id.im_add_user);
        CircleImageView imAvatar = view.findViewById(R.id.im_avatar);
        if (imAvatar == null) throw missingView(view, R.id.im_avatar);
        AppCompatImageView imBubbleChat = view.findViewById(R.id.im_bubble_chat);
        if (imBubbleChat == null) throw missingView(view, R.id.im_bubble_chat);
        AppCompatImageView imMagicWard = view.findViewById(R.id.im_magic_ward);
        if (imMagicWard == null) throw missingView(view, R.id.im_magic_ward);
        AppCompatImageView imMicrophone = view.findViewById(R.id.im_microphone);
        if (imMicrophone == null) throw missingView(view, R.id.im_microphone);
        AppCompatImageView imMoCamera = view.findViewById(R.id.im_mo_camera);
        if (imMoCamera == null) throw missingView(view, R.id.im_mo_camera);
        AppCompatImageView imPhone = view.findViewById(R.id.im_phone);
        if (imPhone == null) throw missingView(view, R.id.im_phone);
        AppCompatImageView imShow1 = view.findViewById(R.id.im_show_1);
        if (imShow1 == null) throw missingView(view, R.id.im_show_1);
        AppCompatImageView imVolume = view.findViewById(R.id.im_volume);
        if (imVolume == null) throw missingView(view, R.id.im_volume);
        LinearLayout llBottom = view.findViewById(R.id.ll_bottom);
        if (llBottom == null) throw missingView(view, R.id.ll_bottom);
        AppCompatTextView tvName = view.findViewById(R.id.tv_name);
        if (tvName == null) throw missingView(view, R.id.tv_name);
        AppCompatTextView tvTime = view.findViewById(R.id.tv_time);
        if (tvTime == null) throw missingView(view, R.id.tv_time);

        binding = new ProfileScreenBinding(rootLayout, rootLayout, imAddUser, imAvatar, imBubbleChat, imMagicWard,
                imMicrophone, imMoCamera, imPhone, imShow1, imVolume, llBottom, tvName, tvTime);
        return rootLayout;
    }

    /**
     * Returns the exception rather than throwing it, so callers can write "throw missingView(...)"
     * inline.
     */
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Left empty so the back button cannot dismiss the call screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        // Every icon shares this listener, but only the phone icon has an action here.
        if(view.getId() == R.id.im_phone) finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // handler stays null when loadData returned early for a missing conversation, so there is
        // nothing to cancel.
        if (handler != null) {
            handler.removeCallbacks(timerRunnable);
        }
    }

    // Advances the call duration by one second and schedules the next tick
    public final void updateTimer() {
        elapsedSeconds++;
        String timerText;
        if (elapsedSeconds == 0) {
            timerText = "00:00";
        } else {
            int sec = 0, min = 0, hour = 0;

            // Both branches produce the same split; for example 125 gives min 2, sec 5, and 3725
            // gives hour 1, min 2, sec 5. A value of exactly 60 takes the else branch, which
            // yields 0, 1 and 0.
            if (elapsedSeconds > 60 && elapsedSeconds < 3600) {
                min = elapsedSeconds / 60;
                sec = elapsedSeconds - min * 60;
            } else {
                hour = elapsedSeconds / 60 / 60;
                min = (elapsedSeconds - hour * 60 * 60) / 60;
                sec = (elapsedSeconds - hour * 60 * 60) - min * 60;
            }

            // The pattern pads each part to two digits, so 125 seconds renders as "00:02:05".
            DecimalFormat decimalFormat = new DecimalFormat("00");
            String hourNew = decimalFormat.format(hour);
            String minNew = decimalFormat.format(min);
            String secNew = decimalFormat.format(sec);
            timerText = hourNew + ":" + minNew + ":" + secNew;
        }

        binding.tvTime.setText(timerText);
        // A new method reference is created on every tick, so the field is reassigned to the one
        // being posted, which is the only one pending.
        timerRunnable = this::updateTimer;
        // handler must already exist, which is why loadData creates it before the first call.
        handler.postDelayed(timerRunnable, 1000);
    }


    @Override
    public void bindListeners() {
        binding.imAddUser.setOnClickListener(this);
        binding.imBubbleChat.setOnClickListener(this);
        binding.imMagicWard.setOnClickListener(this);
        binding.imMicrophone.setOnClickListener(this);
        binding.imMoCamera.setOnClickListener(this);
        binding.imPhone.setOnClickListener(this);
        binding.imShow1.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        // Without the "data select" extra the screen keeps its layout defaults and no timer runs.
        conversation = (ConversationModel) getIntent().getSerializableExtra("data select");
        if (conversation == null) return;

        // An empty name leaves the layout's default text in place.
        if (!TextUtils.isEmpty(conversation.getName())) {
            binding.tvName.setText(conversation.getName());
        }

        AppUtils.loadImage(binding.imAvatar, conversation.getImage());

        // The no-argument Handler binds to the calling thread's Looper, so ticks run on that
        // thread.
        handler = new Handler();
        updateTimer();
    }

    @Override
    public void initViews() {
        // Reads binding, so createContentView must already have run.
        HeaderHelper.setup(binding.rootLayout, this);
        AppUtils.init(this);
    }
}
