package com.valtavel.shunv.find;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.valtavel.shunv.AppTestSupport;
import com.valtavel.shunv.R;
import com.valtavel.shunv.base.FindFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;


import standin.server.StandInServer;
import standin.server.Store;

/** The posts screens as the tests work them: the signed-in app's Find tab, rows, the publish form. */
public final class PostScreens {
    private PostScreens() {
    }

    /** Signs in an approved user near (116.40, 39.90), starts the app and opens its Find tab. */
    public static FindFragment findTab(StandInServer server, String mobile) throws Exception {
        AppTestSupport.signIn(server, mobile, 2);
        AppTestSupport.deviceAt(39.90, 116.40);
        Activity main = AppTestSupport.startApp();
        main.findViewById(R.id.rb_find).performClick();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFragment) {
                return (FindFragment) f;
            }
        }
        throw new AssertionError("no Find tab");
    }

    /** A post of the user's at the place, as the publish screen stores it. */
    public static Store.Row post(StandInServer server, Store.User user, String text, double longitude, double latitude) {
        return server.store.advs.insert(Store.Row.of("userid", user.id, "text", text, "images", "", "isvideo", "0",
                "province", "", "city", "北京市", "district", "东城区", "town", "",
                "longitude", String.valueOf(longitude), "latitude", String.valueOf(latitude), "isdelete", "0"));
    }

    /** The list's rows laid out; waits until the list has count rows. */
    public static RecyclerView rows(final RecyclerView list, final int count) throws Exception {
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list;
    }

    /** The view of the row's child. */
    public static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Fills the publish form (AddPersonLog's): the text and, picked in the gallery, the media file (or none); then sends it. */
    public static void publish(Activity form, String text, File media) throws Exception {
        ((EditText) form.findViewById(R.id.qun_comment)).setText(text);
        if (media != null) {
            RecyclerView grid = rows((RecyclerView) form.findViewById(R.id.recycler_view), 1);
            // PictureSelector ignores an open within 600 ms of the last (the clock starts near 0)
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -1000);
            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            ArrayList<LocalMedia> picked = new ArrayList<>();
            picked.add(LocalMedia.generateLocalMedia(form, media.getPath()));
            SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        }
        form.findViewById(R.id.submit_right).performClick();
    }

    /** A small picture in the app's files, as the gallery hands it on. */
    public static File picture(Context context) throws Exception {
        File file = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A video file of 2000 bytes. */
    public static File video(Context context) throws Exception {
        File file = new File(context.getCacheDir(), "picked.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2000]);
        }
        return file;
    }
}
