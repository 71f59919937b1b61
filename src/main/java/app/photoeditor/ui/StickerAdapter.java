/*
 * Lists a fixed set of sticker drawables as square tiles and reports the chosen one to a
 * ThirdActivity.StickerSelectListener. The constructor fills stickerIds, onBindViewHolder shows
 * stickerIds[n] as tile n's background, and each tile gets a StickerClickListener that reaches
 * changeListener through the holder's adapter field. Binding errors are caught and handed to
 * ErrorReportTask.
 */
package app.photoeditor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.photoframe.bikephotoeditor.R;
import com.ixritro.photoframe.bikephotoeditor.ThirdActivity;

public final class StickerAdapter extends RecyclerView.Adapter {
    public final ThirdActivity.StickerSelectListener changeListener;
    /**
     * Fifty drawable ids in four runs of 10, 20, 10 and 10 grouped by resource-name prefix; this
     * order is the on-screen order.
     */
    public final Integer[] stickerIds;

    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the enclosing adapter so StickerClickListener, a separate class, can reach
         * changeListener.
         */
        public final StickerAdapter adapter = StickerAdapter.this;

        public StickerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public StickerAdapter(Context context, ThirdActivity.StickerSelectListener changeImage) {
        this.changeListener = changeImage;
        Integer[] ids = new Integer[]{ R.drawable.sticker_animals1, R.drawable.sticker_animals2,
                R.drawable.sticker_animals3, R.drawable.sticker_animals4, R.drawable.sticker_animals5,
                R.drawable.sticker_animals6, R.drawable.sticker_animals7, R.drawable.sticker_animals8,
                R.drawable.sticker_animals9, R.drawable.sticker_animals10,

                R.drawable.sticker_barbie1, R.drawable.sticker_barbie2, R.drawable.sticker_barbie3,
                R.drawable.sticker_barbie4, R.drawable.sticker_barbie5, R.drawable.sticker_barbie6,
                R.drawable.sticker_barbie7, R.drawable.sticker_barbie8, R.drawable.sticker_barbie9,
                R.drawable.sticker_barbie10, R.drawable.sticker_barbie11, R.drawable.sticker_barbie12,
                R.drawable.sticker_barbie13, R.drawable.sticker_barbie14, R.drawable.sticker_barbie15,
                R.drawable.sticker_barbie16, R.drawable.sticker_barbie17, R.drawable.sticker_barbie18,
                R.drawable.sticker_barbie19, R.drawable.sticker_barbie20,

                R.drawable.sticker_birthday1, R.drawable.sticker_birthday2, R.drawable.sticker_birthday3,
                R.drawable.sticker_birthday4, R.drawable.sticker_birthday5, R.drawable.sticker_birthday6,
                R.drawable.sticker_birthday7, R.drawable.sticker_birthday8, R.drawable.sticker_birthday9,
                R.drawable.sticker_birthday10,

                R.drawable.sticker_love1, R.drawable.sticker_love2, R.drawable.sticker_love3,
                R.drawable.sticker_love4, R.drawable.sticker_love5, R.drawable.sticker_love6,
                R.drawable.sticker_love7, R.drawable.sticker_love8, R.drawable.sticker_love9,
                R.drawable.sticker_love10
        };

        this.stickerIds = ids;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_adapter, parent, false);
        return new StickerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder stickerHolder = (StickerViewHolder) holder;
        // Position maps straight to the array index; the Integer is unboxed for the resource call.
        int stickerId = this.stickerIds[position].intValue();

        try {
            // A raw pixel count for layout params, so tiles keep the same pixel size on every
            // screen density.
            int stickerSize = 150;
            View itemView = stickerHolder.itemView;
            ImageView img = (ImageView)itemView.findViewById(ViewIds.sticker);
            img.getLayoutParams().width = stickerSize;
            itemView = stickerHolder.itemView;
            img = (ImageView)itemView.findViewById(ViewIds.sticker);
            img.getLayoutParams().height = stickerSize;
            itemView = stickerHolder.itemView;
            ((ImageView)itemView.findViewById(ViewIds.sticker)).setBackgroundResource(stickerId);
            // A new listener per bind carries this tile's id, so recycled holders report the
            // sticker they currently show.
            stickerHolder.itemView.setOnClickListener(new StickerClickListener(stickerHolder, stickerId));
        } catch (Exception e) {
            (new ErrorReportTask()).execute(new String[]{"OverlayAdapter - MyViewHolder", e.getLocalizedMessage()});
        }

    }

    @Override
    public int getItemCount() {
        // Always 50, the length of the fixed array.
        return this.stickerIds.length;
    }

}
