/*
 * Wraps a view tree inflated from activity_mine_home, rooted at a RelativeLayout, and keeps typed
 * references to its nineteen ID-bearing views. These include a NineGridView, a platform Switch,
 * and the page_title view wrapped in a TitlebarPlainThreetextBinding. inflate creates the tree and
 * passes it to bind. bind resolves each ID once in a fixed order, binds the nested title when it
 * is reached, and builds the wrapper only after every lookup has returned non-null. The first
 * absent ID aborts with a NullPointerException naming it, so no returned binding has a null field.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;
import com.lzy.ninegrid.NineGridView;

/**
 * Every field is final and assigned once in the private constructor, which makes bind the only way
 * to obtain an instance.
 */
public final class ActivityMineHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NineGridView gridview;

  @NonNull
  public final LinearLayout llMypersoninfor;

  /**
   * Holds the nested binding for the page_title view, not the view itself, so its children are
   * reached through that object.
   */
  @NonNull
  public final TitlebarPlainThreetextBinding pageTitle;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RelativeLayout rlHisbaseinfor;

  @NonNull
  public final RelativeLayout rlInputpersoninfor;

  @NonNull
  public final RelativeLayout rlMypersonpage;

  @NonNull
  public final RelativeLayout rlMyyearfee;

  @NonNull
  public final RelativeLayout rlShimingrenzhen;

  @NonNull
  public final RelativeLayout rlUpdatebaseinfor;

  @NonNull
  public final RelativeLayout rlUpdateinfor;

  /**
   * Declared as android.widget.Switch, so the layout's view with this ID must be that class or a
   * subclass, or binding throws ClassCastException.
   */
  @NonNull
  public final Switch switchOnline;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvMymobilephone;

  @NonNull
  public final TextView tvMyname;

  @NonNull
  public final TextView tvPersoninfor;

  @NonNull
  public final TextView tvPersonintroandquire;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSn;

  /**
   * Receives only references that bind has already checked for null, so it performs no checks of
   * its own.
   */
  private ActivityMineHomeBinding(@NonNull RelativeLayout rootView, @NonNull NineGridView gridview,
      @NonNull LinearLayout llMypersoninfor, @NonNull TitlebarPlainThreetextBinding pageTitle,
      @NonNull ImageView rightArrow, @NonNull RelativeLayout rlHisbaseinfor,
      @NonNull RelativeLayout rlInputpersoninfor, @NonNull RelativeLayout rlMypersonpage,
      @NonNull RelativeLayout rlMyyearfee, @NonNull RelativeLayout rlShimingrenzhen,
      @NonNull RelativeLayout rlUpdatebaseinfor, @NonNull RelativeLayout rlUpdateinfor,
      @NonNull Switch switchOnline, @NonNull TextView tvArrow, @NonNull TextView tvMymobilephone,
      @NonNull TextView tvMyname, @NonNull TextView tvPersoninfor,
      @NonNull TextView tvPersonintroandquire, @NonNull TextView tvSex, @NonNull TextView tvSn) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.llMypersoninfor = llMypersoninfor;
    this.pageTitle = pageTitle;
    this.rightArrow = rightArrow;
    this.rlHisbaseinfor = rlHisbaseinfor;
    this.rlInputpersoninfor = rlInputpersoninfor;
    this.rlMypersonpage = rlMypersonpage;
    this.rlMyyearfee = rlMyyearfee;
    this.rlShimingrenzhen = rlShimingrenzhen;
    this.rlUpdatebaseinfor = rlUpdatebaseinfor;
    this.rlUpdateinfor = rlUpdateinfor;
    this.switchOnline = switchOnline;
    this.tvArrow = tvArrow;
    this.tvMymobilephone = tvMymobilephone;
    this.tvMyname = tvMyname;
    this.tvPersoninfor = tvPersoninfor;
    this.tvPersonintroandquire = tvPersonintroandquire;
    this.tvSex = tvSex;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root has no parent-derived layout params until some caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it while leaving the root
    // unattached, and addView below attaches it on request.
    View root = inflater.inflate(R.layout.activity_mine_home, parent, false);
    // If attachToParent is true and parent is null, addView throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all nineteen IDs. The cast to RelativeLayout at
   * construction requires that the root itself be a RelativeLayout.
   */
  @NonNull
  public static ActivityMineHomeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID kept for the error message.
    int id;
    missingId: {
      // Order matters for error reporting. For example, if tv_sex and tv_sn are both missing,
      // eighteen lookups run, id ends as R.id.tv_sex, and the message names only that ID because
      // tv_sn is never checked.
      id = R.id.gridview;
      // findViewById matches rootView itself or any descendant. The typed assignment casts, so a
      // NineGridView-ID view of another class throws ClassCastException instead of taking the
      // missing path.
      NineGridView gridview = rootView.findViewById(id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.ll_mypersoninfor;
      LinearLayout llMypersoninfor = rootView.findViewById(id);
      if (llMypersoninfor == null) {
        break missingId;
      }

      id = R.id.page_title;
      // Held as a plain View only long enough to be wrapped by the nested binding below.
      View pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }
      // Runs as soon as the include is found and before right_arrow and later IDs, so a failure
      // inside it propagates from here.
      TitlebarPlainThreetextBinding binding_pageTitle = TitlebarPlainThreetextBinding.bind(pageTitle);

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rl_hisbaseinfor;
      RelativeLayout rlHisbaseinfor = rootView.findViewById(id);
      if (rlHisbaseinfor == null) {
        break missingId;
      }

      id = R.id.rl_inputpersoninfor;
      RelativeLayout rlInputpersoninfor = rootView.findViewById(id);
      if (rlInputpersoninfor == null) {
        break missingId;
      }

      id = R.id.rl_mypersonpage;
      RelativeLayout rlMypersonpage = rootView.findViewById(id);
      if (rlMypersonpage == null) {
        break missingId;
      }

      id = R.id.rl_myyearfee;
      RelativeLayout rlMyyearfee = rootView.findViewById(id);
      if (rlMyyearfee == null) {
        break missingId;
      }

      id = R.id.rl_shimingrenzhen;
      RelativeLayout rlShimingrenzhen = rootView.findViewById(id);
      if (rlShimingrenzhen == null) {
        break missingId;
      }

      id = R.id.rl_updatebaseinfor;
      RelativeLayout rlUpdatebaseinfor = rootView.findViewById(id);
      if (rlUpdatebaseinfor == null) {
        break missingId;
      }

      id = R.id.rl_updateinfor;
      RelativeLayout rlUpdateinfor = rootView.findViewById(id);
      if (rlUpdateinfor == null) {
        break missingId;
      }

      id = R.id.switch_online;
      Switch switchOnline = rootView.findViewById(id);
      if (switchOnline == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      TextView tvArrow = rootView.findViewById(id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_mymobilephone;
      TextView tvMymobilephone = rootView.findViewById(id);
      if (tvMymobilephone == null) {
        break missingId;
      }

      id = R.id.tv_myname;
      TextView tvMyname = rootView.findViewById(id);
      if (tvMyname == null) {
        break missingId;
      }

      id = R.id.tv_personinfor;
      TextView tvPersoninfor = rootView.findViewById(id);
      if (tvPersoninfor == null) {
        break missingId;
      }

      id = R.id.tv_personintroandquire;
      TextView tvPersonintroandquire = rootView.findViewById(id);
      if (tvPersonintroandquire == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = rootView.findViewById(id);
      if (tvSn == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups and the nested bind have succeeded.
      return new ActivityMineHomeBinding((RelativeLayout) rootView, gridview, llMypersoninfor,
          binding_pageTitle, rightArrow, rlHisbaseinfor, rlInputpersoninfor, rlMypersonpage,
          rlMyyearfee, rlShimingrenzhen, rlUpdatebaseinfor, rlUpdateinfor, switchOnline, tvArrow,
          tvMymobilephone, tvMyname, tvPersoninfor, tvPersonintroandquire, tvSex, tvSn);
    }
    // getResourceName yields package:id/entry, so the message identifies the first missing ID in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
