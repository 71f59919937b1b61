/*
 * Click handler for one sticker tile: sends its drawable id with the fixed code 3 to the adapter's
 * selection listener, reached through the view holder.
 */
package app.photoeditor.ui;

import android.view.View;

public final class StickerClickListener implements View.OnClickListener {
    public final int stickerId;
    public final StickerAdapter.StickerViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        viewHolder.adapter.changeListener.onStickerSelected(this.stickerId, 3);
    }

    public StickerClickListener(StickerAdapter.StickerViewHolder stickerViewHolder, int stickerId) {

        this.viewHolder = stickerViewHolder;
        this.stickerId = stickerId;
    }
}
