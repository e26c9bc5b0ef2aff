/*
 * Binds the activity_chat layout to typed view references. inflate creates the root detached,
 * optionally adds it to a parent and passes it to bind, which resolves each required id in
 * sequence. If every lookup succeeds, bind returns an instance whose public final fields hold the
 * views and whose getRoot returns the LinearLayout root. Otherwise the first missing id ends in a
 * NullPointerException naming it.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;
import com.valtavel.shunv.chat.luyin.AudioRecorderButton;

/**
 * Immutable holder created only through bind, so every field below is non-null once an instance
 * exists.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own AudioRecorderButton, so the view at btn_recorder must be that class or
   * a subclass, otherwise the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AudioRecorderButton btnRecorder;

  @NonNull
  public final ListView chatListview;

  @NonNull
  public final ImageView dingwei;

  @NonNull
  public final EditText editSendmessage;

  /**
   * Kept as plain View, so bind accepts any view class under edit_xia_de_tishi_xixian, and only
   * View methods are available without a cast.
   */
  @NonNull
  public final View editXiaDeTishiXixian;

  @NonNull
  public final Button idBtnSend;

  @NonNull
  public final ImageView ivJiahao;

  @NonNull
  public final ImageView ivJianpan;

  @NonNull
  public final ImageView ivLuying;

  @NonNull
  public final LinearLayout llExtendview;

  @NonNull
  public final ImageView paishe;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ImageView recordvideo;

  @NonNull
  public final RelativeLayout rlBtnAndJiahao;

  @NonNull
  public final RelativeLayout rlJianpanLuying;

  @NonNull
  public final ImageView shortvideo;

  @NonNull
  public final TextView tvProgressbar;

  @NonNull
  public final ImageView xiangce;

  /**
   * Private and reached only from bind, which passes the already null-checked views in field
   * order.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull AudioRecorderButton btnRecorder, @NonNull ListView chatListview,
      @NonNull ImageView dingwei, @NonNull EditText editSendmessage,
      @NonNull View editXiaDeTishiXixian, @NonNull Button idBtnSend, @NonNull ImageView ivJiahao,
      @NonNull ImageView ivJianpan, @NonNull ImageView ivLuying, @NonNull LinearLayout llExtendview,
      @NonNull ImageView paishe, @NonNull ProgressBar progressbar, @NonNull ImageView recordvideo,
      @NonNull RelativeLayout rlBtnAndJiahao, @NonNull RelativeLayout rlJianpanLuying,
      @NonNull ImageView shortvideo, @NonNull TextView tvProgressbar, @NonNull ImageView xiangce) {
    this.rootView = rootView;
    this.btnRecorder = btnRecorder;
    this.chatListview = chatListview;
    this.dingwei = dingwei;
    this.editSendmessage = editSendmessage;
    this.editXiaDeTishiXixian = editXiaDeTishiXixian;
    this.idBtnSend = idBtnSend;
    this.ivJiahao = ivJiahao;
    this.ivJianpan = ivJianpan;
    this.ivLuying = ivLuying;
    this.llExtendview = llExtendview;
    this.paishe = paishe;
    this.progressbar = progressbar;
    this.recordvideo = recordvideo;
    this.rlBtnAndJiahao = rlBtnAndJiahao;
    this.rlJianpanLuying = rlJianpanLuying;
    this.shortvideo = shortvideo;
    this.tvProgressbar = tvProgressbar;
    this.xiangce = xiangce;
  }

  /**
   * Returns the LinearLayout given at construction, a narrower type than the View that
   * ViewBinding.getRoot declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so LayoutInflater ignores the layout_ attributes of the root element.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent, which
    // bind needs; parent only supplies layout parameters here, and the add below does the
    // attaching, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required id; a view from another layout fails
   * at the first id it lacks.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the return and lands on the exception, with id left at
    // the lookup that failed.
    missingId: {
      // Order matters only for reporting: if btn_recorder and xiangce were both missing, the
      // message would name btn_recorder because it is checked first.
      id = R.id.btn_recorder;
      AudioRecorderButton btnRecorder = rootView.findViewById(id);
      if (btnRecorder == null) {
        break missingId;
      }

      id = R.id.chat_listview;
      ListView chatListview = rootView.findViewById(id);
      if (chatListview == null) {
        break missingId;
      }

      id = R.id.dingwei;
      ImageView dingwei = rootView.findViewById(id);
      if (dingwei == null) {
        break missingId;
      }

      id = R.id.edit_sendmessage;
      EditText editSendmessage = rootView.findViewById(id);
      if (editSendmessage == null) {
        break missingId;
      }

      id = R.id.edit_xia_de_tishi_xixian;
      View editXiaDeTishiXixian = rootView.findViewById(id);
      if (editXiaDeTishiXixian == null) {
        break missingId;
      }

      id = R.id.id_btn_send;
      Button idBtnSend = rootView.findViewById(id);
      if (idBtnSend == null) {
        break missingId;
      }

      id = R.id.iv_jiahao;
      ImageView ivJiahao = rootView.findViewById(id);
      if (ivJiahao == null) {
        break missingId;
      }

      id = R.id.iv_jianpan;
      ImageView ivJianpan = rootView.findViewById(id);
      if (ivJianpan == null) {
        break missingId;
      }

      id = R.id.iv_luying;
      ImageView ivLuying = rootView.findViewById(id);
      if (ivLuying == null) {
        break missingId;
      }

      id = R.id.ll_extendview;
      LinearLayout llExtendview = rootView.findViewById(id);
      if (llExtendview == null) {
        break missingId;
      }

      id = R.id.paishe;
      ImageView paishe = rootView.findViewById(id);
      if (paishe == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recordvideo;
      ImageView recordvideo = rootView.findViewById(id);
      if (recordvideo == null) {
        break missingId;
      }

      id = R.id.rl_btn_and_jiahao;
      RelativeLayout rlBtnAndJiahao = rootView.findViewById(id);
      if (rlBtnAndJiahao == null) {
        break missingId;
      }

      id = R.id.rl_jianpan_luying;
      RelativeLayout rlJianpanLuying = rootView.findViewById(id);
      if (rlJianpanLuying == null) {
        break missingId;
      }

      id = R.id.shortvideo;
      ImageView shortvideo = rootView.findViewById(id);
      if (shortvideo == null) {
        break missingId;
      }

      id = R.id.tv_progressbar;
      TextView tvProgressbar = rootView.findViewById(id);
      if (tvProgressbar == null) {
        break missingId;
      }

      id = R.id.xiangce;
      ImageView xiangce = rootView.findViewById(id);
      if (xiangce == null) {
        break missingId;
      }

      // Only reached after every lookup found a view; casting rootView throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityChatBinding((LinearLayout) rootView, btnRecorder, chatListview, dingwei,
          editSendmessage, editXiaDeTishiXixian, idBtnSend, ivJiahao, ivJianpan, ivLuying,
          llExtendview, paishe, progressbar, recordvideo, rlBtnAndJiahao, rlJianpanLuying,
          shortvideo, tvProgressbar, xiangce);
    }
    // Resolves the failed id to its package:id/name string for the message, for example one ending
    // in id/chat_listview when chat_listview is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
