/*
 * Hosts the main conversation list screen. It builds its view bindings by hand from the inflated
 * layout, attaches two list adapters backed by a ConversationManager, and handles taps on the top
 * bar's avatar and edit icon. initViews creates the presenter and both adapters with empty lists,
 * and loadData then attaches listeners to those adapters and to the swipe-refresh layout, so
 * initViews must run before loadData. bindListeners asks the presenter to reload conversations and
 * shows the avatar whose path is stored in preferences. Conversations are reloaded again when a
 * result with request code 1257 comes back.
 */
package com.dornelia.fakemessenger.faketalk.ui.mainScreen;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.adapter.ContactAdapter;
import app.chat.adapter.ConversationAdapter2;
import app.conversation.ApplyListener;
import app.conversation.ConversationClickListener;
import app.conversation.ConversationManager;
import app.conversation.CreateChatClickListener;
import app.conversation.DialogDismisser;
import app.conversation.MainActivityHolderListener;
import app.conversation.MainMenuListener;
import app.conversation.ModelUpdateListener;
import app.conversation.RefreshTask;
import app.conversation.SwipeRefreshHandler;
import app.core.AppUtils;
import app.ui.dialog.CreateConversationDialog;
import app.ui.layout.ImageAvatarBinding;
import app.ui.layout.ListScreenBinding;
import app.ui.layout.MenuBinding;
import app.ui.media.BaseMediaActivity;
import app.util.HeaderHelper;

import com.dremag.fakemessenger.faketalk.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MainActivity extends BaseMediaActivity implements View.OnClickListener {
    public ListScreenBinding binding;
    public MenuBinding bottomBinding;
    public ImageAvatarBinding topBinding;
    /**
     * Assigned only in initViews and null before that, which is why bindListeners and
     * onActivityResult check it before calling reloadConversations.
     */
    public ConversationManager presenter;
    public ConversationAdapter2 horizontalAdapter;
    public ContactAdapter verticalAdapter;

    /**
     * Builds the options for the create-conversation dialog and shows it. isGroup decides only the
     * title, choosing create_group when true and create_chat when false, and it is copied into the
     * options for the dialog to use. Confirmation goes to a new ApplyListener, permission requests
     * to a ModelUpdateListener, and dismissal to the shared DialogDismisser.
     */
    public void showCreateDialog(boolean isGroup) {
        CreateConversationDialog.CreateConversationOptions options = new CreateConversationDialog.CreateConversationOptions();
        options.permissionCallback = new ModelUpdateListener(this);
        options.isGroup = isGroup;
        options.title = isGroup ? getString(R.string.create_group) : getString(R.string.create_chat);
        final ApplyListener applyListener = new ApplyListener(this);
        options.positiveText = getString(R.string.ok);
        options.callback = applyListener;
        final DialogDismisser instance = DialogDismisser.instance;
        options.negativeText = getString(R.string.cancel);
        options.dismissListener = instance;
        // The dialog's class name serves as its fragment tag, so every dialog shown from here is
        // added under the same tag.
        new CreateConversationDialog(options).show(getSupportFragmentManager(), CreateConversationDialog.class.getName());
    }

    @Override
    public View createContentView() {
        // The layout is inflated with no parent and not attached. The returned root is cast to
        // LinearLayout, so a layout with a different root type fails here with a
        // ClassCastException.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        LinearLayout linearLayout = (LinearLayout) viewInflate;
        // missingId holds the ID reported for failures at the top level of the layout. It starts
        // as layout_bottom and is moved to layout_top and later to the list and refresh IDs as
        // each lookup is reached.
        int missingId = R.id.layout_bottom;
        View viewFindChildViewById = viewInflate.findViewById(R.id.layout_bottom);
        if (viewFindChildViewById != null) {
            // i always holds the ID of the child of layout_bottom being looked up, and is set
            // before each lookup so the throw at the end of this block names the view that was
            // missing.
            int i = R.id.im_chat;
            AppCompatImageView appCompatImageView = (AppCompatImageView) viewFindChildViewById.findViewById(R.id.im_chat);
            if (appCompatImageView != null) {
                i = R.id.im_contact;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) viewFindChildViewById.findViewById(R.id.im_contact);
                if (appCompatImageView2 != null) {
                    i = R.id.im_contact3;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) viewFindChildViewById.findViewById(R.id.im_contact3);
                    if (appCompatImageView3 != null) {
                        i = R.id.im_contact4;
                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) viewFindChildViewById.findViewById(R.id.im_contact4);
                        if (appCompatImageView4 != null) {
                            i = R.id.ll_chat;
                            ConstraintLayout constraintLayout = (ConstraintLayout) viewFindChildViewById.findViewById(R.id.ll_chat);
                            if (constraintLayout != null) {
                                i = R.id.ll_contact;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) viewFindChildViewById.findViewById(R.id.ll_contact);
                                if (constraintLayout2 != null) {
                                    i = R.id.ll_contact3;
                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) viewFindChildViewById.findViewById(R.id.ll_contact3);
                                    if (constraintLayout3 != null) {
                                        i = R.id.ll_contact4;
                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) viewFindChildViewById.findViewById(R.id.ll_contact4);
                                        if (constraintLayout4 != null) {
                                            i = R.id.tv_count_received;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) viewFindChildViewById.findViewById(R.id.tv_count_received);
                                            if (appCompatTextView != null) {
                                                // layout_bottom itself is cast to ConstraintLayout
                                                // here, so it must be one. Its nine child views are
                                                // passed in lookup order.
                                                MenuBinding bottomBinding = new MenuBinding((ConstraintLayout) viewFindChildViewById, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, appCompatTextView);
                                                missingId = R.id.layout_top;
                                                View viewFindChildViewById2 = viewInflate.findViewById(R.id.layout_top);
                                                if (viewFindChildViewById2 != null) {
                                                    // i2 tracks the child of layout_top being looked up,
                                                    // in the same way that i does for layout_bottom.
                                                    int i2 = R.id.camera;
                                                    AppCompatImageView appCompatImageView5 = (AppCompatImageView) viewFindChildViewById2.findViewById(R.id.camera);
                                                    if (appCompatImageView5 != null) {
                                                        i2 = R.id.im_avatar;
                                                        CircleImageView circleImageView = (CircleImageView) viewFindChildViewById2.findViewById(R.id.im_avatar);
                                                        if (circleImageView != null) {
                                                            i2 = R.id.im_edit;
                                                            AppCompatImageView appCompatImageView6 = (AppCompatImageView) viewFindChildViewById2.findViewById(R.id.im_edit);
                                                            if (appCompatImageView6 != null) {
                                                                ImageAvatarBinding topBinding = new ImageAvatarBinding((ConstraintLayout) viewFindChildViewById2, appCompatImageView5, circleImageView, appCompatImageView6);
                                                                RecyclerView rcv_horizontal = (RecyclerView) viewInflate.findViewById(R.id.rcv_horizontal);
                                                                if (rcv_horizontal != null) {
                                                                    RecyclerView rcv_vertical = (RecyclerView) viewInflate.findViewById(R.id.rcv_vertical);
                                                                    if (rcv_vertical != null) {
                                                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) viewInflate.findViewById(R.id.swipeRefreshLayout);
                                                                        if (swipeRefreshLayout != null) {
                                                                            // Fields are assigned only once every required view
                                                                            // has been found, so a failed lookup leaves binding,
                                                                            // bottomBinding and topBinding unassigned. The
                                                                            // inflated root is passed twice: once as the binding
                                                                            // root and once as the container.
                                                                            this.binding = new ListScreenBinding((LinearLayout) viewInflate, linearLayout, bottomBinding, topBinding, rcv_horizontal, rcv_vertical, swipeRefreshLayout);
                                                                            this.bottomBinding = bottomBinding;
                                                                            this.topBinding = topBinding;
                                                                            return linearLayout;
                                                                        } else {
                                                                            missingId = R.id.swipeRefreshLayout;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.rcv_vertical;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.rcv_horizontal;
                                                                }
                                                                // Reached only if rcv_horizontal, rcv_vertical or
                                                                // swipeRefreshLayout is missing. missingId was set
                                                                // in the matching else branch, so the message names
                                                                // that view.
                                                                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
                                                            }
                                                        }
                                                    }
                                                    // Reached when camera, im_avatar or im_edit is
                                                    // missing inside layout_top. The name comes from i2,
                                                    // which was set just before the failed lookup.
                                                    throw new NullPointerException("Missing required view with ID: ".concat(viewFindChildViewById2.getResources().getResourceName(i2)));
                                                }
                                                // Reached when layout_top is missing. missingId was
                                                // set to layout_top just before that lookup.
                                                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Example: if im_contact3 is absent, i was set to R.id.im_contact3 just before the
            // lookup returned null, so the exception names that resource.
            throw new NullPointerException("Missing required view with ID: ".concat(viewFindChildViewById.getResources().getResourceName(i)));
        }
        // Reached only when layout_bottom is missing, because missingId still holds its starting
        // value.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onClick(View view) {
        // Only two IDs are handled. A tap on im_avatar requests storage permission, a tap on
        // im_edit opens the creation menu, and any other view is ignored.
        int id = view.getId();
        if (id != R.id.im_avatar) {
            if (id == R.id.im_edit) {
                // The popup is anchored to topBinding.icon, and its menu item clicks go to a
                // MainMenuListener.
                final PopupMenu popupMenu = new PopupMenu(this, this.topBinding.icon);
                popupMenu.getMenuInflater().inflate(R.menu.menu_create_conversation, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new MainMenuListener(this));
                popupMenu.show();
                return;
            }
            return;
        }
        // Exceptions thrown by the permission request are printed and swallowed, so a failure here
        // does not crash the activity.
        try {
            this.requestStoragePermission(new RefreshTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        // Both header views use this activity as their click listener, and onClick tells them
        // apart by view ID.
        topBinding.avatar.setOnClickListener(this);
        topBinding.icon.setOnClickListener(this);

        binding.refresher.setOnRefreshListener(new SwipeRefreshHandler(this));
        // This reads horizontalAdapter and verticalAdapter, which are created in initViews.
        // Calling this first would throw a NullPointerException.
        horizontalAdapter.listener = new CreateChatClickListener(this);
        verticalAdapter.listener = new ConversationClickListener(this);
    }

    @Override
    public void bindListeners() {
        // presenter is null until initViews runs, so this reload is skipped if it has not run yet.
        if (this.presenter != null) {
            this.presenter.reloadConversations();
        }
        // The avatar path is read from the shared preferences under "photo avatar path", with an
        // empty string used when the key is absent.
        String avatarPath = AppUtils.preferences.getString("photo avatar path", "");
        AppUtils.loadImage(this.topBinding.avatar, avatarPath);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // The base class sees every result first. After that, a reload happens only for request
        // code 1257, whatever the result code is.
        super.onActivityResult(i, i2, intent);
        if (i == 1257) {
            if (this.presenter != null) {
                this.presenter.reloadConversations();
            }
        }
    }

    @Override
    public View getHeaderView() {
        return this.binding.container2;
    }

    @Override
    public void initViews() {
        // The same container is returned by getHeaderView, so the header setup and the header
        // reported to the base class refer to one view.
        HeaderHelper.setup(this.binding.container2, this);
        this.presenter = new ConversationManager(this);
        // Both adapters start with empty lists, and their content arrives later through the
        // presenter's reload.
        this.horizontalAdapter = new ConversationAdapter2(this, new ArrayList<>());
        this.binding.list.setAdapter(this.horizontalAdapter);
        this.verticalAdapter = new ContactAdapter(this, new ArrayList<>(), new MainActivityHolderListener(this));
        this.binding.list2.setAdapter(this.verticalAdapter);
    }
}
