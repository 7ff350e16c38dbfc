package com.melrovex.app.features.discovery.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrovex.app.R;
import com.melrovex.app.features.discovery.home.homeScreen.HomeItemClickListener;
import com.melrovex.app.features.discovery.home.homeScreen.homemodel.Element;
import com.melrovex.app.features.discovery.home.homeScreen.homemodel.Grid;
import com.melrovex.app.helper.analytics.OmnitureAnalytics;
import com.melrovex.app.utils.networking.ImageLoaderHelper;

import java.util.List;

/**
 * This is not a RecyclerView adapter; it inflates every element directly into a GridLayout.
 */
public class SpannedGridAdapter {

    Context context;
    List<Element> elementList;
    int rows;
    int columns;
    private float minimumUnitForSpanned;
    HomeItemClickListener homeItemClickListener;
    private GridLayout gridLayout;
    LayoutInflater layoutInflater;
    private ImageLoaderHelper imageLoaderHelper;

    public SpannedGridAdapter(Context context, List<Element> elementList, int rows, int columns, HomeItemClickListener clickListener, float minimumUnitForSpanned) {
        this.context = context;
        this.elementList = elementList;
        this.rows = rows;
        this.columns = columns;
        this.minimumUnitForSpanned = minimumUnitForSpanned;
        this.homeItemClickListener = clickListener;

        layoutInflater = LayoutInflater.from(context);
        imageLoaderHelper = new ImageLoaderHelper( context );
    }

    /**
     * gridLayout must be set first; each call adds one view per element.
     */
    private void createViews() {

        for (int i = 0; i < elementList.size(); i++) {
            View view = layoutInflater.inflate( R.layout.row_item_new_widget, gridLayout, false );

            Grid grid = elementList.get( i ).data.grid;
            // A cell on the top row (origin.y 0) keeps the layout's top padding; every other cell
            // gets 0.
            int paddingTop = grid.origin.y == 0 ? 1 : 0;
            // A cell reaching the bottom edge drops its bottom padding, e.g. origin.y 2 + length.y
            // 2 == rows 4 gives 0.
            int paddingBottom = grid.origin.y + grid.length.y == rows ? 0 : view.getPaddingBottom();

            // A cell reaching the right edge drops its right padding, by the same rule as the
            // bottom.
            int paddingRight = grid.origin.x + grid.length.x == columns ? 0 : view.getPaddingRight();
            int paddingLeft = 0;

            view.setPadding( paddingLeft, paddingTop == 0 ? 0 : view.getPaddingTop(), paddingRight, paddingBottom );

            SpannedImageViewHolder spannedImageViewHolder = new SpannedImageViewHolder( view );

            imageLoaderHelper.loadImage( elementList.get( i ).data.imgURL, spannedImageViewHolder.spannedItemImage, null );

            // x spans columns, y spans rows
            int height = (int) (minimumUnitForSpanned * (elementList.get( i ).data.grid.length.y));
            // Size is a multiple of the unit, truncated to int, e.g. 120.5f * length 2 = 241 px.
            int width =(int) (minimumUnitForSpanned * (elementList.get( i ).data.grid.length.x));
            // The index is captured for the click handler, which reads elementList at click time.
            final int finalizedPosition = i;

            // The cast holds because inflating with gridLayout as parent gives the root GridLayout
            // params.
            GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) spannedImageViewHolder.container.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            // The start index is UNDEFINED, so GridLayout places cells in list order; grid.origin
            // only affects padding.
            layoutParams.rowSpec = GridLayout.spec( GridLayout.UNDEFINED, elementList.get( i ).data.grid.length.y );
            layoutParams.columnSpec = GridLayout.spec( GridLayout.UNDEFINED, elementList.get( i ).data.grid.length.x );

            spannedImageViewHolder.spannedItemImage.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(elementList.get( finalizedPosition ).mID != null) {
                        OmnitureAnalytics.getInstance().trackActionMID( elementList.get( finalizedPosition ).mID );
                    }

                if(elementList.get( finalizedPosition ).data.target.uRL != null)
                    homeItemClickListener.onHomeItemClick( elementList.get( finalizedPosition ).data.target.uRL,"" );

                }
            } );

            gridLayout.addView( view );
        }

    }

    /**
     * Views are built only when a different GridLayout instance is passed; they are appended
     * without clearing it.
     */
    public void setGridLayout(GridLayout gridLayout) {
        if (this.gridLayout != gridLayout) {
            this.gridLayout = gridLayout;
            createViews();
        }

    }

    public class SpannedImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewNewWidget)
        AppCompatImageView spannedItemImage;
        LinearLayout container;

        public SpannedImageViewHolder(View itemView) {
            super( itemView );
            container = (LinearLayout) itemView;
            ButterKnife.bind( this, itemView );
        }
    }
}
