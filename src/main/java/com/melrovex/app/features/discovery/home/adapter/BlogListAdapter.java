package com.melrovex.app.features.discovery.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.home.homeScreen.BlogItemClickListener;
import com.melrovex.app.features.discovery.home.homeScreen.homemodel.Element;
import com.melrovex.app.utils.networking.ImageLoaderHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Shows one blog card per Element, with the title and image taken from each element's data. The
 * list is read in place, so changes to it need a matching notify call.
 */
public class BlogListAdapter extends RecyclerView.Adapter<BlogListAdapter.ViewHolderSearchTag>
{


    private static final String TAG = AdapterHomeProductSlider.class.getSimpleName();
    private Context mContext;
    private List<Element> listSearchTag;
    BlogItemClickListener mHomeItemClickListener;
    public BlogListAdapter(Context mContext,
                           List<Element> listSearchTag,
                           BlogItemClickListener mHomeItemClickListener) {
        this.mContext = mContext;
        this.listSearchTag = listSearchTag;
        // Calls size() on the list, so a null list throws here when the adapter is built rather
        // than later on first layout.
        Log.i(TAG, " list data size: " + this.listSearchTag.size());
        this.mHomeItemClickListener = mHomeItemClickListener;


    }

    @Override
    public ViewHolderSearchTag onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_blog_list, viewGroup, false);
        return new ViewHolderSearchTag(view);
    }


    @Override
    public int getItemCount() {
        return listSearchTag.size();
    }

    @Override
    public void onBindViewHolder(ViewHolderSearchTag viewHolderSearchTag, int i)
    {
        viewHolderSearchTag.title.setText(listSearchTag.get(i).data.title);
        String description=listSearchTag.get(i).data.altText;
        TextUtils.isEmpty(description);
        ImageLoaderHelper imageLoaderHelper = new ImageLoaderHelper(mContext);
        // Image loading runs only when URLUtil accepts imgURL. Otherwise the image view is cleared
        // so a recycled holder does not keep the previous row's image.
        if (URLUtil.isValidUrl(listSearchTag.get(i).data.imgURL)) {
            imageLoaderHelper.loadImageCategory(listSearchTag.get(i).data.imgURL,viewHolderSearchTag.image);
        } else {
            viewHolderSearchTag.image.setImageDrawable(null);
        }
    }

    public class ViewHolderSearchTag extends RecyclerView.ViewHolder {
        /**
         * These initialisers run after super(itemView) has set itemView, so the lookups search the
         * inflated item layout.
         */
        AppCompatImageView image = (AppCompatImageView) itemView.findViewById(R.id.image);
        TextView title = (TextView) itemView.findViewById(R.id.title);
        LinearLayout container;
        TextView description;


        public ViewHolderSearchTag(View itemView) {
            super(itemView);
        }
    }



    /**
     * Opens a blocking HTTP connection and decodes the response body. Android throws
     * NetworkOnMainThreadException if this runs on the main thread. Returns null on any
     * IOException, and BitmapFactory also returns null when the body is not a decodable image.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    Bitmap myBitmap = BitmapFactory.decodeStream(input);
                    return myBitmap;
                } finally {
                    input.close();
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


}
