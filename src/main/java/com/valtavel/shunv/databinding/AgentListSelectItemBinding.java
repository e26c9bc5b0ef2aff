/*
 * Holds typed references to the views of the agent_list_select_item layout so callers skip
 * repeated lookups. Both inflate overloads build the view tree and end in bind, and callers
 * holding an already inflated view can call bind directly. bind looks up each of the eight
 * required child views by resource ID and builds an instance only when every one is found;
 * otherwise it throws. All fields are final, so one instance stays tied to the single view tree it
 * was bound to.
 */
package com.valtavel.shunv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valtavel.shunv.R;

public final class AgentListSelectItemBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind casts the given view to LinearLayoutCompat, so a layout with
   * any other root type fails there with ClassCastException.
   */
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final CardView imgItemCard;

  @NonNull
  public final ImageView ivAgentfirst;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final ImageView personicon;

  @NonNull
  public final TextView tvAgentaddress;

  @NonNull
  public final TextView tvAgentname;

  @NonNull
  public final TextView tvAgentsummary;

  @NonNull
  public final TextView tvAgenttitle;

  private AgentListSelectItemBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull CardView imgItemCard, @NonNull ImageView ivAgentfirst, @NonNull LinearLayout llBg,
      @NonNull ImageView personicon, @NonNull TextView tvAgentaddress,
      @NonNull TextView tvAgentname, @NonNull TextView tvAgentsummary,
      @NonNull TextView tvAgenttitle) {
    this.rootView = rootView;
    this.imgItemCard = imgItemCard;
    this.ivAgentfirst = ivAgentfirst;
    this.llBg = llBg;
    this.personicon = personicon;
    this.tvAgentaddress = tvAgentaddress;
    this.tvAgentname = tvAgentname;
    this.tvAgentsummary = tvAgentsummary;
    this.tvAgenttitle = tvAgenttitle;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentListSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentListSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so inflate returns the layout root
    // rather than the parent and bind searches the right tree; parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.agent_list_select_item, parent, false);
    // Attaching needs a non-null parent: with parent null and attachToParent true, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentListSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out leaves id naming the first missing view
    // in the order checked here.
    missingId: {
      id = R.id.img_item_card;
      CardView imgItemCard = rootView.findViewById(id);
      if (imgItemCard == null) {
        break missingId;
      }

      id = R.id.iv_agentfirst;
      ImageView ivAgentfirst = rootView.findViewById(id);
      if (ivAgentfirst == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.personicon;
      ImageView personicon = rootView.findViewById(id);
      if (personicon == null) {
        break missingId;
      }

      id = R.id.tv_agentaddress;
      TextView tvAgentaddress = rootView.findViewById(id);
      if (tvAgentaddress == null) {
        break missingId;
      }

      id = R.id.tv_agentname;
      TextView tvAgentname = rootView.findViewById(id);
      if (tvAgentname == null) {
        break missingId;
      }

      id = R.id.tv_agentsummary;
      TextView tvAgentsummary = rootView.findViewById(id);
      if (tvAgentsummary == null) {
        break missingId;
      }

      id = R.id.tv_agenttitle;
      TextView tvAgenttitle = rootView.findViewById(id);
      if (tvAgenttitle == null) {
        break missingId;
      }

      return new AgentListSelectItemBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView,
          imgItemCard, ivAgentfirst, llBg, personicon, tvAgentaddress, tvAgentname, tvAgentsummary,
          tvAgenttitle);
    }
    // If tv_agentname is the first view not found, id still holds R.id.tv_agentname and the
    // message ends with its full name, of the form package:id/tv_agentname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
