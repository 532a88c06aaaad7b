/*
 * Shows the members of a conversation the caller passes in, in a RecyclerView through
 * MemberAdapter, and hands the conversation back when the screen is left. bindListeners reads the
 * ConversationModel from the intent and attaches the adapter; loadData wires the back and add
 * buttons and sets the adapter's row listener. The add button opens CreateConversationDialog,
 * whose permission and save callbacks are built around this activity. Every back path goes through
 * onBackPressed, which sets the conversation as the result.
 */
package com.dornelia.fakemessenger.faketalk.ui.addMember;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import app.chat.adapter.MemberAdapter;
import app.ui.dialog.CreateConversationDialog;
import app.ui.layout.ChatScreenBinding;
import app.ui.media.BaseMediaActivity;
import app.ui.members.CancelListener;
import app.ui.members.ConversationSaveListener;
import app.ui.members.PermissionRequestListener;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;

import java.util.ArrayList;
import java.util.List;

public class AddMemberActivity extends BaseMediaActivity implements View.OnClickListener {
    public ChatScreenBinding binding;
    public ConversationModel conversation;
    /**
     * Starts empty so the adapter still gets a list when there is no intent. Otherwise it is
     * replaced by the list the conversation returns.
     */
    public List<UserMessageModel> userMessages = new ArrayList<>();
    public MemberAdapter adapter;

    // Binds every view of the layout and fails with the id of the first missing one.
    @Override
    public View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_add_member, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // missingId follows each lookup, so the exception names the first view that was not found.
        int missingId = R.id.im_add_user;
        AppCompatImageView imAddUser = (AppCompatImageView) view.findViewById(R.id.im_add_user);
        if (imAddUser != null) {
            missingId = R.id.im_back;
            AppCompatImageView imBack = (AppCompatImageView) view.findViewById(R.id.im_back);
            if (imBack != null) {
                missingId = R.id.line_top;
                View lineTop = view.findViewById(R.id.line_top);
                if (lineTop != null) {
                    missingId = R.id.ll_ads;
                    View llAds = view.findViewById(R.id.ll_ads);
                    if (llAds != null) {
                        missingId = R.id.rcv_member;
                        RecyclerView rcvMember = (RecyclerView) view.findViewById(R.id.rcv_member);
                        if (rcvMember != null) {
                            // This is the same object as layout, so the binding gets it both as
                            // its root and as its layout.
                            ConstraintLayout rootView = (ConstraintLayout) view;
                            binding = new ChatScreenBinding(rootView, layout, imAddUser, imBack, lineTop, llAds, rcvMember);
                            return rootView;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void initViews() {
        AdManager.getInstance().register(this);
    }

    @Override
    public View getHeaderView() {
        return binding.rootLayout;
    }

    @Override
    public void loadData() {
        binding.imBack.setOnClickListener(this);
        binding.imAddUser.setOnClickListener(this);
        // adapter is created in bindListeners, so that hook must have run before this one or this
        // line dereferences null.
        adapter.listener3 = new MemberListener(this);
    }

    @Override
    public void bindListeners() {
        if (getIntent() != null) {
            // The extra is required and must hold a ConversationModel: any other type fails the
            // cast, and without the extra conversation is null and the next call throws.
            Object object = getIntent().getSerializableExtra("data select");
            conversation = (ConversationModel) object;
            userMessages = conversation.getUserMessageModels();
        }
        adapter = new MemberAdapter(this, userMessages);
        binding.rcvMember.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                onBackPressed();
                break;
            case R.id.im_add_user:
                // The permission and save callbacks each hold this activity, while the dismiss
                // listener is a shared instance. The dialog is shown under its class name as the
                // fragment tag.
                CreateConversationDialog.CreateConversationOptions createConversationOptions = new CreateConversationDialog.CreateConversationOptions();
                createConversationOptions.permissionCallback = new PermissionRequestListener(this);
                createConversationOptions.title = getString(R.string.member_infor);
                createConversationOptions.positiveText = getString(R.string.ok);
                createConversationOptions.callback = new ConversationSaveListener(AddMemberActivity.this);
                createConversationOptions.negativeText = getString(R.string.cancel);
                createConversationOptions.dismissListener = CancelListener.INSTANCE;
                CreateConversationDialog createConversationDialog = new CreateConversationDialog(createConversationOptions);
                createConversationDialog.show(getSupportFragmentManager(), CreateConversationDialog.class.getName());

                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back from any path, including im_back, returns the conversation under "result data" with
        // RESULT_OK before the normal back handling finishes the screen.
        Intent intent = new Intent();
        intent.putExtra("result data", conversation);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Member row listener that keeps this activity for the row menu and remove actions.
     */
    public static class MemberListener implements MemberAdapter.MemberClickListener {
        /**
         * The activity this row listener was built for, fixed at construction.
         */
        public final AddMemberActivity activity;

        public MemberListener(AddMemberActivity activity) {
            this.activity = activity;
        }
    }
}
