/*
 * Binds a list of photo file paths to cards in a RecyclerView, each with a thumbnail and three
 * square buttons sized from AppConstant.screenWidth. onBindViewHolder sizes the child views, loads
 * the image with Glide and attaches click handlers that pass a numeric code and the photo's path
 * to the AlbumNavigator, which decides what each code does. Errors while binding are caught and
 * handed to ErrorReportTask.
 */
package app.photoeditor.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixritro.photoframe.bikephotoeditor.AlbumActivity;
import com.ixritro.photoframe.bikephotoeditor.R;

import java.util.ArrayList;

public final class AlbumAdapter extends RecyclerView.Adapter {
    public final AlbumActivity.AlbumNavigator navigateToNextScreen;
    /**
     * Position n binds photosList.get(n), and the list's size is the item count.
     */
    public final ArrayList<String> photosList;
    public final Context context;



    /**
     * Keeps no child references, so each bind finds them again with findViewById.
     */
    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public AlbumViewHolder(View itemView) {
            super(itemView);
        }
    }

    public AlbumAdapter(Context context, AlbumActivity.AlbumNavigator navigateToNextScreen, ArrayList<String> list) {
        this.context = context;
        this.navigateToNextScreen = navigateToNextScreen;
        this.photosList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets album_item's layout params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_item, parent, false);
        return new AlbumViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String path = this.photosList.get(position);

        try {
            // action buttons take an eighth of the screen width
            int buttonSize = AppConstant.screenWidth / 8;
            View itemView = holder.itemView;
            // Delete, share and setwall buttons each become a square of buttonSize px, e.g. 1080 /
            // 8 = 135 on a 1080 px wide screen.
            ImageButton delBtn = (ImageButton)itemView.findViewById(ViewIds.delete_img);
            delBtn.getLayoutParams().width = buttonSize;
            itemView = holder.itemView;
            delBtn = (ImageButton)itemView.findViewById(ViewIds.delete_img);
            delBtn.getLayoutParams().height = buttonSize;
            itemView = holder.itemView;
            ImageButton shareBtn = (ImageButton)itemView.findViewById(ViewIds.share_img);
            shareBtn.getLayoutParams().width = buttonSize;
            itemView = holder.itemView;
            shareBtn = (ImageButton)itemView.findViewById(ViewIds.share_img);
            shareBtn.getLayoutParams().height = buttonSize;
            itemView = holder.itemView;
            ImageButton saveBtn = (ImageButton)itemView.findViewById(ViewIds.setwall_img);
            saveBtn.getLayoutParams().width = buttonSize;
            itemView = holder.itemView;
            saveBtn = (ImageButton)itemView.findViewById(ViewIds.setwall_img);
            saveBtn.getLayoutParams().height = buttonSize;
            int photo_width = AppConstant.screenWidth;
            double screenWidth = photo_width;
            // Integer width truncated from a double: 1080 / 3.2 = 337.5 gives 337 px.
            photo_width = (int)(screenWidth / 3.2D);
            itemView = holder.itemView;
            ImageView img = (ImageView)itemView.findViewById(ViewIds.photo_img);
            img.getLayoutParams().width = photo_width;
            itemView = holder.itemView;
            img = (ImageView)itemView.findViewById(ViewIds.photo_img);
            // Height is five thirds of the width and stays unrounded here: 337 * 5 / 3 = 561.67,
            // so the image gets 561 px.
            double photoHeight = (double)(photo_width * 5) / 3.0D;
            img.getLayoutParams().height = (int)photoHeight;
            itemView = holder.itemView;
            RelativeLayout main_layout = (RelativeLayout)itemView.findViewById(ViewIds.mainlayout);
            main_layout.getLayoutParams().width = photo_width;
            double buttonHeight = (double)buttonSize;
            // The card fits thumbnail, button row and 10 px, summed before truncation: 561.67 +
            // 135 + 10 = 706.67, so 706 px.
            main_layout.getLayoutParams().height = (int)(buttonHeight + photoHeight + (double)10);
            // Using the application context ties this Glide load to the app's lifetime rather than
            // the activity's.
            RequestBuilder<Drawable> request = Glide.with(this.context.getApplicationContext()).load(path);
            itemView = holder.itemView;
            ImageView photoView = (ImageView)itemView.findViewById(ViewIds.photo_img);
            request.into(photoView);
            // A tap on the card sends code 1; delete_img, share_img and setwall_img send 2, 3 and
            // 4, each with this bound path.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    navigateToNextScreen.navigateNext(1, path);
                }
            });
            itemView = holder.itemView;
            // Listeners are replaced on each bind, so a recycled card never reports a previous
            // photo's path.
            itemView.findViewById(ViewIds.delete_img).setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    navigateToNextScreen.navigateNext(2, path);
                }
            });
            itemView = holder.itemView;
            itemView.findViewById(ViewIds.share_img).setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    navigateToNextScreen.navigateNext(3, path);
                }
            });
            itemView = holder.itemView;
            itemView.findViewById(ViewIds.setwall_img).setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    navigateToNextScreen.navigateNext(4, path);
                }
            });
        } catch (Exception e) {
            (new ErrorReportTask()).execute(new String[]{"AlbumAdapter - MyViewHolder", e.getLocalizedMessage()});
        }

    }

    @Override
    public int getItemCount() {
        // An empty list shows no cards.
        return this.photosList.size();
    }
}
