/*
 * Gives typed access to the ten views of the agent_list_item layout, whose root is a
 * LinearLayoutCompat. Both inflate overloads inflate the layout without attaching it, attach it on
 * request, and then call bind. bind can also be used directly on a view that is already inflated.
 * It checks each required id in turn and throws at the first missing one, naming it. All fields
 * are final and set once by the private constructor.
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

public final class AgentListItemBinding implements ViewBinding {
  /**
   * Root of the layout, typed as LinearLayoutCompat; bind casts to this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView imgItemCard;

  @NonNull
  public final ImageView ivAgentfirst;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final ImageView personicon;

  @NonNull
  public final TextView tvAgentLocation;

  @NonNull
  public final TextView tvAgentaddress;

  @NonNull
  public final TextView tvAgentname;

  @NonNull
  public final TextView tvAgentstatusallow;

  @NonNull
  public final TextView tvAgentsummary;

  @NonNull
  public final TextView tvAgenttitle;

  /**
   * Private; bind supplies every argument only after a successful lookup.
   */
  private AgentListItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView imgItemCard,
      @NonNull ImageView ivAgentfirst, @NonNull LinearLayout location,
      @NonNull ImageView personicon, @NonNull TextView tvAgentLocation,
      @NonNull TextView tvAgentaddress, @NonNull TextView tvAgentname,
      @NonNull TextView tvAgentstatusallow, @NonNull TextView tvAgentsummary,
      @NonNull TextView tvAgenttitle) {
    this.rootView = rootView;
    this.imgItemCard = imgItemCard;
    this.ivAgentfirst = ivAgentfirst;
    this.location = location;
    this.personicon = personicon;
    this.tvAgentLocation = tvAgentLocation;
    this.tvAgentaddress = tvAgentaddress;
    this.tvAgentname = tvAgentname;
    this.tvAgentstatusallow = tvAgentstatusallow;
    this.tvAgentsummary = tvAgentsummary;
    this.tvAgenttitle = tvAgenttitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null here, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; with attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.agent_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id of the current lookup, so after a break it names the missing view. Later
    // views are not searched, so only one missing id is ever reported.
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

      // The id is named location, and findViewById searches the root and all its descendants, so
      // the first match in that subtree is returned.
      id = R.id.location;
      LinearLayout location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.personicon;
      ImageView personicon = rootView.findViewById(id);
      if (personicon == null) {
        break missingId;
      }

      id = R.id.tv_agent_location;
      TextView tvAgentLocation = rootView.findViewById(id);
      if (tvAgentLocation == null) {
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

      id = R.id.tv_agentstatusallow;
      TextView tvAgentstatusallow = rootView.findViewById(id);
      if (tvAgentstatusallow == null) {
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

      // A root that is not a LinearLayoutCompat fails here with ClassCastException, even when all
      // views were found.
      return new AgentListItemBinding((LinearLayoutCompat) rootView, imgItemCard, ivAgentfirst,
          location, personicon, tvAgentLocation, tvAgentaddress, tvAgentname, tvAgentstatusallow,
          tvAgentsummary, tvAgenttitle);
    }
    // For example, if tv_agentsummary is absent, the break leaves id at R.id.tv_agentsummary, and
    // getResourceName supplies its full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
