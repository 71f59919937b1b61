/*
 * Turns touch gestures into a drag, pinch-scale and twist-rotate transform kept in the static
 * matrix, and passes matrix to a SecondActivity.MatrixListener after every event. onTouch steps
 * through mode: ACTION_DOWN starts a drag, ACTION_POINTER_DOWN starts a zoom when the fingers are
 * over 10 px apart, and either up event returns to idle. Each move rebuilds matrix from
 * savedMatrix, snapshotted when the gesture began, so offsets count from the gesture start instead
 * of adding up per event. spacing and getRotation give the two-finger distance and angle.
 */
package app.photoeditor.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.ixritro.photoframe.bikephotoeditor.SecondActivity;

public final class ImageTouchListener implements View.OnTouchListener {
    public float rotation;
    public PointF startPoint;
    public PointF midPoint;
    /**
     * 0 when idle, else MODE_DRAG or MODE_ZOOM; only up events set it back to 0.
     */
    public int mode;
    public static int MODE_DRAG;
    public static int MODE_ZOOM;
    public float startAngle;
    /**
     * Static, so every instance of this class edits one shared transform, as with savedMatrix.
     */
    public static Matrix matrix;
    public static Matrix savedMatrix;
    /**
     * Spacing at ACTION_POINTER_DOWN; the zoom scale is the current spacing divided by this.
     */
    public float oldDist;
    public float[] lastEvent;
    public final SecondActivity.MatrixListener touchToMoveListener;


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            this.dumpEvent(event);
            // Masking strips the pointer index so pointer down and up events match their case
            // labels whichever finger moved.
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            switch(action) {
                case MotionEvent.ACTION_DOWN:
                    savedMatrix.set(matrix);
                    this.startPoint.set(event.getX(), event.getY());
                    this.mode = MODE_DRAG;

                    this.touchToMoveListener.setMatrix(matrix);
                    break;
                case MotionEvent.ACTION_UP:
                    this.lastEvent = new float[4];
                    this.mode = 0;

                    this.touchToMoveListener.setMatrix(matrix);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (this.mode == MODE_DRAG) {
                        matrix.set(savedMatrix);
                        // Offsets are from startPoint against the reset matrix, so a 50 px drag
                        // spread over many events still moves 50 px in total.
                        matrix.postTranslate(event.getX() - this.startPoint.x, event.getY() - this.startPoint.y);

                        this.touchToMoveListener.setMatrix(matrix);
                        break;
                    } else if (this.mode == MODE_ZOOM) {
                        float newDist = this.spacing(event);
                        matrix.set(savedMatrix);
                        // Spacings of 10 px or less skip scaling; fingers moving from 100 to 200
                        // px apart give scale 2 about midPoint.
                        if (newDist > 10) {
                            float scale = newDist / this.oldDist;
                            matrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                        }

                        // Zoom mode is entered only where lastEvent is also filled, so this runs
                        // on every zoom move, turning about the view's center by the angle change
                        // since the second finger landed.
                        if (this.lastEvent != null) {
                            this.rotation = this.getRotation(event);
                            float angle = this.rotation - this.startAngle;
                            matrix.postRotate(angle, v.getMeasuredWidth() / 2, v.getMeasuredHeight() / 2);
                        }

                        this.touchToMoveListener.setMatrix(matrix);
                        break;
                    }

                    this.touchToMoveListener.setMatrix(matrix);
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    this.oldDist = this.spacing(event);
                    // At 10 px or closer the mode and savedMatrix stay as they were, though
                    // lastEvent and startAngle are still taken.
                    if (this.oldDist > 10) {
                        savedMatrix.set(matrix);
                        this.midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        this.mode = MODE_ZOOM;
                    }

                    this.lastEvent = new float[4];
                    this.lastEvent[0] = event.getX(0);
                    this.lastEvent[1] = event.getX(1);
                    this.lastEvent[2] = event.getY(0);
                    this.lastEvent[3] = event.getY(1);
                    this.startAngle = this.getRotation(event);

                    this.touchToMoveListener.setMatrix(matrix);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    this.lastEvent = new float[4];
                    // The finger left down moves nothing until a new ACTION_DOWN or a wide enough
                    // ACTION_POINTER_DOWN.
                    this.mode = 0;

                    this.touchToMoveListener.setMatrix(matrix);
                    break;
                default:
                    this.touchToMoveListener.setMatrix(matrix);
            }
        } catch (Exception e) {
            (new ErrorReportTask()).execute(new String[]{"Touch1 - onTouch", e.getLocalizedMessage()});
        }

        // Returning true, including for ACTION_DOWN, keeps this listener receiving the rest of the
        // gesture.
        return true;
    }

    /**
     * Builds text such as event ACTION_MOVE[#0(pid 0)=120,340;#1(pid 1)=400,360], adding the
     * action's pointer index for pointer down and up; names covers codes 0 to 9.
     */
    public void dumpEvent(MotionEvent event) {
        try {
            String[] names = new String[]{"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"};
            StringBuilder sb = new StringBuilder();
            int action = event.getAction();
            int actionCode = action & MotionEvent.ACTION_MASK;
            sb.append("event ACTION_");
            sb.append(names[actionCode]);
            if (actionCode != MotionEvent.ACTION_POINTER_DOWN) {
                if (actionCode == MotionEvent.ACTION_POINTER_UP) {
                    sb.append("(pid ");
                    sb.append(action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                    sb.append(")");
                }
            } else {
                sb.append("(pid ");
                sb.append(action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                sb.append(")");
            }

            sb.append("[");
            int i = 0;

            for(int pointerCount = event.getPointerCount(); i < pointerCount; ++i) {
                sb.append("#").append(i);
                sb.append("(pid ");
                sb.append(event.getPointerId(i));
                sb.append(")=");
                sb.append((int)event.getX(i));
                sb.append(",");
                sb.append((int)event.getY(i));
                if (i + 1 < event.getPointerCount()) {
                    sb.append(";");
                }
            }

            sb.append("]");
        } catch (Exception e) {
            (new ErrorReportTask()).execute(new String[]{"Touch1 - dumpEvent", e.getLocalizedMessage()});
        }
    }

    /**
     * Degrees of the vector from pointer 1 to pointer 0, in (-180, 180]: pointers at (100,100) and
     * (200,100) give atan2(0, -100) = 180.
     */
    public float getRotation(MotionEvent event) {
        double delta_x = event.getX(0) - event.getX(1);
        double delta_y = event.getY(0) - event.getY(1);
        double radians = Math.atan2(delta_y, delta_x);
        return (float)Math.toDegrees(radians);
    }

    /**
     * Euclidean distance between pointers 0 and 1; callers need two pointers down.
     */
    public float spacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(dx * dx + dy * dy);
    }

    static {
        MODE_DRAG = 1;
        MODE_ZOOM = 2;
        matrix = new Matrix();
        savedMatrix = new Matrix();
    }

    public ImageTouchListener(Context context, SecondActivity.MatrixListener touchtomove) {
        this.touchToMoveListener = touchtomove;
        this.mode = 0;
        this.startPoint = new PointF();
        this.midPoint = new PointF();
        this.oldDist = 1.0F;
    }
}
