/*
 * Turns a list of ChatMessage into chat rows for an Android list view, one row kind per message
 * type. getItemViewType maps the message's string ctype to a row type, and getView uses that type
 * both to choose which layout to inflate for a new row and to choose how to fill it. Each inflated
 * row caches its child views in a ViewHolder stored as the view's tag. Click handlers on a row
 * open an image pager, a video player, a map or a user page, or play audio through MediaManager.
 * The two animView fields are shared by every row, so starting a new sent or received voice clip
 * resets the animation of the one before it.
 */
package com.valtavel.shunv.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtavel.shunv.R;
import com.valtavel.shunv.chat.luyin.MediaManager;
import com.valtavel.shunv.main.ImagePagerActivity;
import com.valtavel.shunv.utils.DensityUtil;
import com.valtavel.shunv.utils.ImageUtils;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {
	
	private LayoutInflater mInflater;
	private Context context;
	/**
	 * Held by reference, not copied; every adapter method reads this list directly at the given
	 * position.
	 */
	private List<ChatMessage> mDatas;
	/**
	 * Voice-animation view of the sent row clicked last, shared by all sent voice rows; reset to
	 * the static adj background when another sent row is clicked.
	 */
	private View animView;
	/**
	 * Same as animView but for received voice rows, using the adj_l and play_anim_left drawables,
	 * so a sent and a received animation are tracked separately.
	 */
	private View animView_l;

	/**
	 * Bounds in pixels for the width of voice bubbles, set once in the constructor from the screen
	 * width.
	 */
	private int mMinItemWidth;
	private int mMaxItemWidth;


	/**
	 * Measures the display so voice bubble widths can scale with the screen rather than using
	 * fixed sizes.
	 */
	public ChatMessageAdapter(Context context, List<ChatMessage> mDatas) {
		mInflater = LayoutInflater.from(context);
		this.mDatas = mDatas;
		this.context = context;
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);

		// For a 1080 px wide screen this gives mMaxItemWidth 756 and mMinItemWidth 270.
		mMaxItemWidth = (int) (outMetrics.widthPixels * 0.7f);
		mMinItemWidth = (int) (outMetrics.widthPixels * 0.25f);
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// ListView needs every value from getItemViewType to be below this count; types go up to
		// 12, so 13 is needed even though 10 and 11 are never returned.
		return 13;
	}

	@Override
	public int getItemViewType(int position) {
		// ctype must be non-null. "10", "11" and any value outside "0" to "12" fall through to
		// type 0, the sent-text layout.
		ChatMessage msg = mDatas.get(position);
		if (msg.getCtype().equals("0")) {
			return 0;
		} else if (msg.getCtype().equals("1")) {
			return 1;
		} else if (msg.getCtype().equals("2")) {
			return 2;
		} else if (msg.getCtype().equals("3")) {
			return 3;
		} else if (msg.getCtype().equals("4")) {
			return 4;
		} else if (msg.getCtype().equals("5")) {
			return 5;
		} else if (msg.getCtype().equals("6")) {
			return 6;
		}else if(msg.getCtype().equals("7")){
			return 7;
		}else if (msg.getCtype().equals("8")){
			return 8;
		}else if (msg.getCtype().equals("9")){
			return 9;
		}else if(msg.getCtype().equals("10")){
			return 0;
		}else if(msg.getCtype().equals("11")){
			return 0;
		}else if (msg.getCtype().equals("12")){
			return 12;
		}
		return 0;
	}

	/**
	 * Works in two passes keyed on the row type: build or reuse the row's views, then bind this
	 * message's data and listeners onto them.
	 */
	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		final ChatMessage chatMessage = mDatas.get(position);
		ViewHolder viewHolder = null;
		// ListView only hands back a recycled view of the same item type, so a reused holder
		// always has the fields this type's binding code expects.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Each branch fills only the holder fields its layout has; the others stay null, so
			// the binding code below must touch only the fields set here for the same type.
			if (getItemViewType(position) == 0) {
				convertView = mInflater.inflate(R.layout.chat_item_send_msg,
						parent, false);

				viewHolder.sendtime = (TextView) convertView
						.findViewById(R.id.id_send_msg_date);
				viewHolder.headimg = (ImageView) convertView
						.findViewById(R.id.iv_my_headimg);
				viewHolder.name = (TextView) convertView.findViewById(R.id.my_send_text_name);
				viewHolder.contenttxt = (TextView) convertView
						.findViewById(R.id.id_send_msg_info);
			} else if (getItemViewType(position) == 2) {
				convertView = mInflater.inflate(R.layout.item_image, parent,
						false);

				viewHolder.sendtime = (TextView) convertView
						.findViewById(R.id.id_receive_msg_date);
				viewHolder.headimg = (ImageView) convertView
						.findViewById(R.id.id_icon);
				viewHolder.name = (TextView) convertView.findViewById(R.id.my_send_img_name);
				viewHolder.contentimg = (ImageView) convertView
						.findViewById(R.id.item_right_img);
			} else if (getItemViewType(position) == 4) {
				convertView = mInflater.inflate(R.layout.item_recorder, parent,
						false);

				viewHolder.sendtime = (TextView) convertView
						.findViewById(R.id.id_receive_msg_date);
				viewHolder.headimg = (ImageView) convertView
						.findViewById(R.id.id_icon);
				viewHolder.name = (TextView) convertView.findViewById(R.id.my_send_recorder_name);
				viewHolder.duration = (TextView) convertView
						.findViewById(R.id.recorder_time);
				viewHolder.framelayout = convertView.findViewById(R.id.recording_framelayout);
			} else if (getItemViewType(position) == 6) {
				convertView = mInflater.inflate(R.layout.item_fa_video, parent,
						false);

				viewHolder.sendtime = (TextView) convertView
						.findViewById(R.id.id_receive_msg_date);
				viewHolder.headimg = (ImageView) convertView
						.findViewById(R.id.id_icon);
				viewHolder.name = (TextView) convertView.findViewById(R.id.my_send_img_name);
				viewHolder.contentimg = (ImageView) convertView
						.findViewById(R.id.item_right_img);
			}else if(getItemViewType(position) == 8){
				convertView = mInflater.inflate(R.layout.item_location, parent,
						false);

				viewHolder.sendtime = (TextView) convertView
						.findViewById(R.id.id_receive_msg_date);
				viewHolder.headimg = (ImageView) convertView
						.findViewById(R.id.id_icon);
				viewHolder.name = (TextView) convertView.findViewById(R.id.my_nickname);
				viewHolder.contenttxt = (TextView) convertView.findViewById(R.id.send_address);
				viewHolder.contentimg = (ImageView) convertView
						.findViewById(R.id.item_right_img_map);
			} else if (getItemViewType(position) == 1) {
				convertView = mInflater.inflate(
						R.layout.chat_item_receive_msg, parent, false);

				viewHolder.sendtime = (TextView) convertView
						.findViewById(R.id.id_receive_msg_date);
				viewHolder.headimg = (ImageView) convertView
						.findViewById(R.id.sender_headimg);
				viewHolder.name = (TextView) convertView.findViewById(R.id.sender_nickname);
				viewHolder.contenttxt = (TextView) convertView
						.findViewById(R.id.id_receive_msg_info);
			} else if (getItemViewType(position) == 3) {
				convertView = mInflater.inflate(R.layout.item_image_income,
						parent, false);

				viewHolder.sendtime = (TextView) convertView
						.findViewById(R.id.id_receive_msg_date);
				viewHolder.headimg = (ImageView) convertView
						.findViewById(R.id.id_icon);
				viewHolder.name = (TextView) convertView.findViewById(R.id.sender_nickname);
				viewHolder.contentimg = (ImageView) convertView
						.findViewById(R.id.item_left_img);
			} else if (getItemViewType(position) == 5) {
				convertView = mInflater.inflate(
						R.layout.item_recorder_income, parent, false);

				viewHolder.sendtime = (TextView) convertView
						.findViewById(R.id.id_receive_msg_date);
				viewHolder.headimg = (ImageView) convertView
						.findViewById(R.id.id_icon);
				viewHolder.name = (TextView) convertView.findViewById(R.id.tv_receiver_nickname);
				viewHolder.duration = (TextView) convertView
						.findViewById(R.id.recorder_time);
				viewHolder.framelayout = convertView.findViewById(R.id.recording_framelayout);
			} else if (getItemViewType(position) == 7) {
				convertView = mInflater.inflate(
						R.layout.item_shou_video, parent, false);

				viewHolder.sendtime = (TextView) convertView
						.findViewById(R.id.id_receive_msg_date);
				viewHolder.headimg = (ImageView) convertView
						.findViewById(R.id.id_icon);
				viewHolder.name = (TextView) convertView.findViewById(R.id.sender_nickname);
				viewHolder.contentimg = (ImageView) convertView
						.findViewById(R.id.item_left_img);
			}else if(getItemViewType(position) ==9){
				convertView = mInflater.inflate(R.layout.item_location_income,
						parent, false);

				viewHolder.sendtime = (TextView) convertView
						.findViewById(R.id.id_receive_msg_date);
				viewHolder.headimg = (ImageView) convertView
						.findViewById(R.id.id_icon);
				viewHolder.name = (TextView) convertView.findViewById(R.id.sender_nickname);
				viewHolder.contenttxt = (TextView) convertView.findViewById(R.id.receive_address);
				viewHolder.contentimg = (ImageView) convertView
						.findViewById(R.id.item_receive_img_map);
			}else if(getItemViewType(position) ==12){
				convertView = mInflater.inflate(
						R.layout.item_getsysteminformation, parent, false);

				viewHolder.sendtime = (TextView) convertView
						.findViewById(R.id.id_receive_msg_date);
				viewHolder.contenttxt = (TextView) convertView
						.findViewById(R.id.system_sendinformation_send);
			}
			// Storing the holder as the tag lets recycled rows skip the findViewById lookups.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// sendtime is a string of seconds and must parse as a long; for example "60" becomes 60000
		// ms before formatting.
		long sendtime = Long.parseLong(chatMessage.getSendtime())*1000;
		final String msgtimes=Utils.getFormatedDateTime(sendtime);//秒转毫秒后格式化

		// Type 12 rows have no name or headimg view, so this step must be skipped for them.
		if (getItemViewType(position) != 12){
			// The name is percent-decoded before display, so "%20" shows as a space.
			viewHolder.name.setText(Uri.decode(chatMessage.getName()));
			// The avatar URL is the media base URL plus the message's headimg; corners are rounded
			// by 8 dp turned into pixels, and logo1 is shown until the image loads.
			Glide.with(context)
					.load("https://files.app.example/media/"+chatMessage.getHeadimg())
					.apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(context,8))))
					.placeholder(R.drawable
							.logo1).into(viewHolder.headimg);
		}

		if (getItemViewType(position) == 0) {
			viewHolder.sendtime.setText(msgtimes);
			viewHolder.contenttxt.setText(chatMessage.getContent());
		} else if (getItemViewType(position) == 2) {
			viewHolder.sendtime.setText(msgtimes);
			final String img_url = chatMessage.getContent() ;
			Glide.with(context)
					.load("https://files.app.example/media/" + img_url)
					.apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(context,8))))
					.into(viewHolder.contentimg);
			// The listener is set again on every bind, so a recycled row opens the image of the
			// message it now shows; the pager gets a one-item list starting at index 0.
			viewHolder.contentimg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(context,ImagePagerActivity.class);
					ArrayList<String> list = new ArrayList<String>();
					list.add("https://files.app.example/media/"+img_url);
					intent.putExtra("image_urls",list);
					intent.putExtra("image_index",0);
					context.startActivity(intent);
				}
			});
		} else if (getItemViewType(position) == 4) {
			viewHolder.sendtime.setText(msgtimes);
			// The duration must parse as a float and is rounded to whole seconds with a quote
			// mark, so "3.6" shows as 4".
			viewHolder.duration.setText(Math.round(Float.parseFloat(chatMessage.getDuration())) + "\"");
			ViewGroup.LayoutParams lp = viewHolder.framelayout
					.getLayoutParams();
			// Bubble width grows linearly from the minimum at 0 s to the maximum at 60 s and is
			// capped above that; with 270 and 756 px, 30 s gives 270 + 486 / 60 * 30 = 513 px.
			if (Float.parseFloat(mDatas.get(position).getDuration()) > 60) {
				lp.width = mMaxItemWidth;
			} else {
				lp.width = (int) (mMinItemWidth + (mMaxItemWidth - mMinItemWidth)
						/60f * Float.parseFloat(mDatas.get(position).getDuration()));
			}
			viewHolder.framelayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 播放动画
					if(animView != null){
						// Puts the previously animated sent row back to its static background
						// before the clicked row starts animating.
						animView.setBackgroundResource(R.drawable.adj);
						animView = null;
					}
					// v is the clicked frame layout, so the lookup finds the animation view inside
					// this row only.
					animView = v.findViewById(R.id.recorder_anim);
					animView
							.setBackgroundResource(R.drawable.play_anim);
					// The cast needs the play_anim drawable to be an AnimationDrawable; the
					// background must be set first so getBackground returns it.
					AnimationDrawable animationDrawable = (AnimationDrawable) animView
							.getBackground();
					animationDrawable.start();
					// 播放音频
					MediaManager.playSound("https://files.app.example/media/"+chatMessage.getContent(),
							new MediaPlayer.OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer mp) {
									// This reads the field when playback ends, so it resets
									// whatever sent row was clicked last, not necessarily the one
									// that started this clip.
									animView
											.setBackgroundResource(R.drawable.adj);
								}
							});
				}
			});
		} else if (getItemViewType(position) == 6) {
			viewHolder.sendtime.setText(msgtimes);
			final String img_url = chatMessage.getContent();
			// The video thumbnail comes from ImageUtils with MINI_KIND on every bind rather than
			// through Glide, so it is not cached by Glide.
			viewHolder.contentimg.setImageBitmap(ImageUtils
					.createVideoThumbnail("https://files.app.example/media/" + img_url, MediaStore.Video.Thumbnails.MINI_KIND));
			viewHolder.contentimg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The player receives the full media URL under the "resource" key.
					Intent intent = new Intent(context,MediaPlayActivity.class);
					// 视频url
					intent.putExtra("resource", "https://files.app.example/media/" + img_url);
					context.startActivity(intent);
				}
			});
		} else if (getItemViewType(position) == 8) {
			viewHolder.sendtime.setText(msgtimes);
			// An empty content string is replaced by a fixed map prompt; otherwise the content,
			// taken as the address text, is shown.
			viewHolder.contenttxt.setText("".equals(chatMessage.getContent()) ? "位置查阅地图:" : chatMessage.getContent());
			viewHolder.contentimg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(context,ShowLocationMapActivity.class);
					// Latitude and longitude strings are parsed only when clicked, so a
					// non-numeric value fails at click time, not while binding; headimg is passed
					// as the raw file name without the base URL.
					intent.putExtra("lat", Double.parseDouble(chatMessage.getLatitude()));
					intent.putExtra("lng", Double.parseDouble(chatMessage.getLongitude()));
					intent.putExtra("headimg",chatMessage.getHeadimg());
					context.startActivity(intent);
				}
			});
		}else if (getItemViewType(position) == 1) {
			viewHolder.sendtime.setText(msgtimes);
			// The literal text "&#160;" in received messages is shown as a space.
			viewHolder.contenttxt.setText(chatMessage.getContent().replace("&#160;", " "));
		} else if (getItemViewType(position) == 3) {
			viewHolder.sendtime.setText(msgtimes);
			// Unlike type 2, the click handler reads the content from chatMessage when clicked
			// instead of from a local copy; both give the same URL.
			Glide.with(context).load("https://files.app.example/media/"+chatMessage.getContent())
					.apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(context,8))))
					.into(viewHolder.contentimg);
			viewHolder.contentimg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(context,ImagePagerActivity.class);
					ArrayList<String> list = new ArrayList<String>();
					list.add("https://files.app.example/media/"+chatMessage.getContent());
					intent.putExtra("image_urls",list);
					intent.putExtra("image_index",0);
					context.startActivity(intent);
				}
			});
		} else if (getItemViewType(position) == 5) {
			viewHolder.sendtime.setText(msgtimes);
			// Received voice rows with an empty duration show 1" instead of failing to parse.
			if(mDatas.get(position).getDuration().isEmpty()){
				viewHolder.duration.setText("1\"");				
			}else{
				viewHolder.duration.setText(Math.round(Float.parseFloat(chatMessage.getDuration())) + "\"");				
			}
			ViewGroup.LayoutParams lp = viewHolder.framelayout
					.getLayoutParams();
			// 时长为空时按1秒计算宽度
			float durationSeconds = mDatas.get(position).getDuration().isEmpty() ? 1f
					: Float.parseFloat(mDatas.get(position).getDuration());
			// Same width rule as sent voice rows, with an empty duration counted as 1 s, giving
			// just above the minimum width.
			if (durationSeconds > 60) {
				lp.width = mMaxItemWidth;
			} else {
				lp.width = (int) (mMinItemWidth + (mMaxItemWidth - mMinItemWidth)
						/60f * durationSeconds);
			}
			viewHolder.framelayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// 播放动画
							if(animView_l != null){
								// Uses animView_l and the left-hand drawables, so clicking a
								// received clip does not reset a sent clip's animation.
								animView_l.setBackgroundResource(R.drawable.adj_l);
								animView_l = null;
							}
							animView_l = v.findViewById(R.id.receive_recorder_anim);
							animView_l
									.setBackgroundResource(R.drawable.play_anim_left);
							AnimationDrawable animationDrawable = (AnimationDrawable) animView_l
									.getBackground();
							animationDrawable.start();
							// 播放音频
							MediaManager.playSound("https://files.app.example/media/"+chatMessage.getContent(),
									new MediaPlayer.OnCompletionListener() {

										@Override
										public void onCompletion(
												MediaPlayer mp) {
											// As with sent clips, this resets the received row
											// clicked last when playback ends.
											animView_l
													.setBackgroundResource(R.drawable.adj_l);

										}
									});
						}
					});
		} else if (getItemViewType(position) == 7) {
			viewHolder.sendtime.setText(msgtimes);
			final String img_url = chatMessage.getContent();
			// Same thumbnail and player handling as the sent video row, using the left-hand image
			// view of the incoming layout.
			viewHolder.contentimg.setImageBitmap(ImageUtils
					.createVideoThumbnail("https://files.app.example/media/" + img_url, MediaStore.Video.Thumbnails.MINI_KIND));
			viewHolder.contentimg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(context,MediaPlayActivity.class);
					// 视频url
					intent.putExtra("resource", "https://files.app.example/media/" + img_url);
					context.startActivity(intent);
				}
			});
		}else if(getItemViewType(position) ==9){
			viewHolder.sendtime.setText(msgtimes);
			// Same empty-content prompt and map launch as the sent location row.
			viewHolder.contenttxt.setText("".equals(chatMessage.getContent()) ? "位置查阅地图:" : chatMessage.getContent());
			viewHolder.contentimg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(context,ShowLocationMapActivity.class);
					intent.putExtra("lat", Double.parseDouble(chatMessage.getLatitude()));
					intent.putExtra("lng", Double.parseDouble(chatMessage.getLongitude()));
					intent.putExtra("headimg",chatMessage.getHeadimg());
					context.startActivity(intent);
				}
			});
		}else if (getItemViewType(position) ==12){
			viewHolder.sendtime.setText(msgtimes);
			// System rows show the content as is, with no name, avatar or click handling.
			viewHolder.contenttxt.setText(chatMessage.getContent());
		}

		// Skipped for type 12 because its holder has no headimg view.
		if (getItemViewType(position) != 12){
			viewHolder.headimg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// userid must be non-null; the "robot" id shows a toast instead of opening a
					// user page.
					if(chatMessage.getUserid().equals("robot")){
						Toast.makeText(context,"我是神秘的示例网智能客服,别再戳我了!",Toast.LENGTH_SHORT).show();
					}else {
						Intent intent = new Intent(context,UserHomeActivity.class);
						intent.putExtra("userid",chatMessage.getUserid());
						context.startActivity(intent);
					}
				}
			});
		}
		return convertView;
	}

	/**
	 * One holder class serves every row type; which fields are set depends on the layout inflated
	 * in getView, and the rest stay null.
	 */
	private final class ViewHolder {

		TextView sendtime;
		TextView contenttxt;
		ImageView headimg;
		TextView name;
		ImageView contentimg;
		TextView contentmsg;
		TextView duration;
		View framelayout;
	}
}
