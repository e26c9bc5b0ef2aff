/*
 * Wraps a view tree inflated from activity_mine_agent, rooted at a RelativeLayout, and holds typed
 * references to its sixteen ID-bearing views. One of them, page_title, is stored as a nested
 * TitlebarPlainThreetextBinding rather than as a raw view. inflate builds the tree and passes it
 * to bind. bind looks up each ID in a fixed order, binds the nested title as soon as it is found,
 * and constructs the wrapper only after every lookup succeeds. Any absent ID ends the method with
 * a NullPointerException naming it, so a returned binding never holds a null field.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class ActivityMineAgentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addpersonbtn;

  @NonNull
  public final LinearLayout llMyagentinfor;

  /**
   * Holds the binding built over the page_title view, so that layout's own children are reached
   * through it, not through this class.
   */
  @NonNull
  public final TitlebarPlainThreetextBinding pageTitle;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RelativeLayout rlAddperson;

  @NonNull
  public final RelativeLayout rlAddpersonfromwx;

  @NonNull
  public final RelativeLayout rlAgentyearfee;

  @NonNull
  public final RelativeLayout rlMyagentpage;

  @NonNull
  public final RelativeLayout rlPersonslist;

  @NonNull
  public final RelativeLayout rlPersonslistuser;

  @NonNull
  public final RelativeLayout rlPersonsmatchedlist;

  @NonNull
  public final RelativeLayout rlRegAgent;

  @NonNull
  public final RelativeLayout rlUpdateagent;

  @NonNull
  public final TextView tvAgentname;

  @NonNull
  public final TextView tvAgenttitle;

  @NonNull
  public final TextView tvMyagentphone;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private ActivityMineAgentBinding(@NonNull RelativeLayout rootView, @NonNull TextView addpersonbtn,
      @NonNull LinearLayout llMyagentinfor, @NonNull TitlebarPlainThreetextBinding pageTitle,
      @NonNull ImageView rightArrow, @NonNull RelativeLayout rlAddperson,
      @NonNull RelativeLayout rlAddpersonfromwx, @NonNull RelativeLayout rlAgentyearfee,
      @NonNull RelativeLayout rlMyagentpage, @NonNull RelativeLayout rlPersonslist,
      @NonNull RelativeLayout rlPersonslistuser, @NonNull RelativeLayout rlPersonsmatchedlist,
      @NonNull RelativeLayout rlRegAgent, @NonNull RelativeLayout rlUpdateagent,
      @NonNull TextView tvAgentname, @NonNull TextView tvAgenttitle,
      @NonNull TextView tvMyagentphone) {
    this.rootView = rootView;
    this.addpersonbtn = addpersonbtn;
    this.llMyagentinfor = llMyagentinfor;
    this.pageTitle = pageTitle;
    this.rightArrow = rightArrow;
    this.rlAddperson = rlAddperson;
    this.rlAddpersonfromwx = rlAddpersonfromwx;
    this.rlAgentyearfee = rlAgentyearfee;
    this.rlMyagentpage = rlMyagentpage;
    this.rlPersonslist = rlPersonslist;
    this.rlPersonslistuser = rlPersonslistuser;
    this.rlPersonsmatchedlist = rlPersonsmatchedlist;
    this.rlRegAgent = rlRegAgent;
    this.rlUpdateagent = rlUpdateagent;
    this.tvAgentname = tvAgentname;
    this.tvAgenttitle = tvAgenttitle;
    this.tvMyagentphone = tvMyagentphone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params, and the caller must set them when it
   * adds the root somewhere.
   */
  @NonNull
  public static ActivityMineAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to derive layout params. The root is added to parent just
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_agent, parent, false);
    // This path requires a non-null parent, or addView throws before binding starts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all sixteen IDs. The root must itself be a
   * RelativeLayout for the cast at construction to succeed.
   */
  @NonNull
  public static ActivityMineAgentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. For example, with only
      // rl_regAgent absent, eleven lookups pass, the twelfth leaves id set to R.id.rl_regAgent,
      // and the message names that ID while the last three are never checked.
      id = R.id.addpersonbtn;
      TextView addpersonbtn = rootView.findViewById(id);
      if (addpersonbtn == null) {
        break missingId;
      }

      id = R.id.ll_myagentinfor;
      LinearLayout llMyagentinfor = rootView.findViewById(id);
      if (llMyagentinfor == null) {
        break missingId;
      }

      id = R.id.page_title;
      // Typed as plain View because it is handed straight to the nested binding's bind and is not
      // stored.
      View pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces here
      // before right_arrow and the later IDs are checked.
      TitlebarPlainThreetextBinding binding_pageTitle = TitlebarPlainThreetextBinding.bind(pageTitle);

      id = R.id.right_arrow;
      // findViewById searches the root and its descendants. A match of the wrong class throws
      // ClassCastException at this typed assignment.
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rl_addperson;
      RelativeLayout rlAddperson = rootView.findViewById(id);
      if (rlAddperson == null) {
        break missingId;
      }

      id = R.id.rl_addpersonfromwx;
      RelativeLayout rlAddpersonfromwx = rootView.findViewById(id);
      if (rlAddpersonfromwx == null) {
        break missingId;
      }

      id = R.id.rl_agentyearfee;
      RelativeLayout rlAgentyearfee = rootView.findViewById(id);
      if (rlAgentyearfee == null) {
        break missingId;
      }

      id = R.id.rl_myagentpage;
      RelativeLayout rlMyagentpage = rootView.findViewById(id);
      if (rlMyagentpage == null) {
        break missingId;
      }

      id = R.id.rl_personslist;
      RelativeLayout rlPersonslist = rootView.findViewById(id);
      if (rlPersonslist == null) {
        break missingId;
      }

      id = R.id.rl_personslistuser;
      RelativeLayout rlPersonslistuser = rootView.findViewById(id);
      if (rlPersonslistuser == null) {
        break missingId;
      }

      id = R.id.rl_personsmatchedlist;
      RelativeLayout rlPersonsmatchedlist = rootView.findViewById(id);
      if (rlPersonsmatchedlist == null) {
        break missingId;
      }

      id = R.id.rl_regAgent;
      RelativeLayout rlRegAgent = rootView.findViewById(id);
      if (rlRegAgent == null) {
        break missingId;
      }

      id = R.id.rl_updateagent;
      RelativeLayout rlUpdateagent = rootView.findViewById(id);
      if (rlUpdateagent == null) {
        break missingId;
      }

      id = R.id.tv_agentname;
      TextView tvAgentname = rootView.findViewById(id);
      if (tvAgentname == null) {
        break missingId;
      }

      id = R.id.tv_agenttitle;
      TextView tvAgenttitle = rootView.findViewById(id);
      if (tvAgenttitle == null) {
        break missingId;
      }

      id = R.id.tv_myagentphone;
      TextView tvMyagentphone = rootView.findViewById(id);
      if (tvMyagentphone == null) {
        break missingId;
      }

      // Reached only when all lookups and the nested bind have completed.
      return new ActivityMineAgentBinding((RelativeLayout) rootView, addpersonbtn, llMyagentinfor,
          binding_pageTitle, rightArrow, rlAddperson, rlAddpersonfromwx, rlAgentyearfee,
          rlMyagentpage, rlPersonslist, rlPersonslistuser, rlPersonsmatchedlist, rlRegAgent,
          rlUpdateagent, tvAgentname, tvAgenttitle, tvMyagentphone);
    }
    // The name comes back qualified as package:id/entry, which pins down the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
