package kr.co.allabex.allabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.allabex.allabex.R;

/**
 * View binding for the chat bottom dialog. Every lookup must succeed or inflate throws.
 */
public final class DialogBlueProfileChatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnBlock;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final LinearLayout btnReport;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final LinearLayout btnUnblock;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView blockedUserText;

  @NonNull
  public final LinearLayout chatButtonLayout;

  @NonNull
  public final TextView blockTitleText;

  @NonNull
  public final TextView nameText;

  public DialogBlueProfileChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnBlock, @NonNull TextView btnLeft, @NonNull LinearLayout btnReport,
      @NonNull TextView btnRight, @NonNull LinearLayout btnUnblock,
      @NonNull ImageView profileImage, @NonNull TextView blockedUserText,
      @NonNull LinearLayout chatButtonLayout, @NonNull TextView blockTitleText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.btnLeft = btnLeft;
    this.btnReport = btnReport;
    this.btnRight = btnRight;
    this.btnUnblock = btnUnblock;
    this.profileImage = profileImage;
    this.blockedUserText = blockedUserText;
    this.chatButtonLayout = chatButtonLayout;
    this.blockTitleText = blockTitleText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The root layout, under the name the comment list gives it. */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogBlueProfileChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's XML layout params are not applied and the caller
    // must attach the view.
    View rootView = inflater.inflate(R.layout.dialog_blue_profile_chat_bottom, null, false);
    int id;
    // Each step sets id before its lookup, so a break reaches the throw with the id of the first
    // missing view.
    missingId: {
      id = R.id.btn_block;
      LinearLayout btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_report;
      LinearLayout btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_unblock;
      LinearLayout btnUnblock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnblock == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.layout_block;
      // layoutBlock is required here but not kept as a field. txtTitle is handled the same way, so
      // removing either from the layout still throws.
      RelativeLayout layoutBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlock == null) {
        break missingId;
      }

      id = R.id.layout_blocked_user;
      TextView blockedUserText = ViewBindings.findChildViewById(rootView, id);
      if (blockedUserText == null) {
        break missingId;
      }

      id = R.id.layout_btn_chat;
      LinearLayout chatButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatButtonLayout == null) {
        break missingId;
      }

      id = R.id.txt_block_title;
      TextView blockTitleText = ViewBindings.findChildViewById(rootView, id);
      if (blockTitleText == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txt__title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new DialogBlueProfileChatBinding((RelativeLayout) rootView, btnBlock, btnLeft,
          btnReport, btnRight, btnUnblock, profileImage, blockedUserText, chatButtonLayout,
          blockTitleText, nameText);
    }
    // Reached only through a break. The message names the resource of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
