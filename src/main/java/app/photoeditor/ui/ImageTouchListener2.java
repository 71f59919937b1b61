/*
 * Applies one- and two-finger gestures to this class's static matrix as translation, scaling and
 * rotation, notifying a SecondActivity.MatrixListener with matrix after each event. mode tracks
 * the gesture: ACTION_DOWN begins a drag, ACTION_POINTER_DOWN begins a zoom if the two fingers are
 * more than 10 px apart, and ACTION_UP or ACTION_POINTER_UP ends it. On each move matrix is reset
 * to savedMatrix, the snapshot from the gesture's start, and the full change since then is applied
 * again. Its statics are separate from ImageTouchListener's, since statics belong to each class.
 */
package app.photoeditor.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.ixritro.photoframe.bikephotoeditor.SecondActivity;

public final class ImageTouchListener2 implements View.OnTouchListener {
    public float rotation;
    public PointF startPoint;
    public PointF midPoint;
    public int mode;
    public static int MODE_DRAG;
    public static int MODE_ZOOM;
    public float startAngle;
    /**
     * Shared by all instances of this class; savedMatrix holds the snapshot each move restarts
     * from.
     */
    public static Matrix matrix;
    public static Matrix savedMatrix;
    /**
     * Finger spacing when the zoom began; the pinch ratio divides the live spacing by it.
     */
    public float oldDist;
    public float[] lastEvent;
    public final SecondActivity.MatrixListener touchToMoveListener;


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            this.dumpEvent(event);
            // ACTION_MASK keeps only the action code, dropping the pointer index that pointer
            // events carry.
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
                        // Reset then translate by the distance from startPoint: dragging from
                        // (10,10) to (60,40) shifts by (50,30) however many events arrive.
                        matrix.postTranslate(event.getX() - this.startPoint.x, event.getY() - this.startPoint.y);

                        this.touchToMoveListener.setMatrix(matrix);
                        break;
                    } else if (this.mode == MODE_ZOOM) {
                        float newDist = this.spacing(event);
                        matrix.set(savedMatrix);
                        // Scaling needs more than 10 px of spacing; a spread from 80 to 120 px
                        // yields 1.5, centered on midPoint.
                        if (newDist > 10) {
                            float scale = newDist / this.oldDist;
                            matrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                        }

                        // True whenever mode is MODE_ZOOM, because ACTION_POINTER_DOWN fills
                        // lastEvent each time it runs; the turn pivots on the view center.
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
                    // A start 10 px or closer leaves mode and savedMatrix untouched; lastEvent and
                    // startAngle are recorded anyway.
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
                    // With mode 0 the remaining finger cannot drag until a fresh ACTION_DOWN.
                    this.mode = 0;

                    this.touchToMoveListener.setMatrix(matrix);
                    break;
                default:
                    this.touchToMoveListener.setMatrix(matrix);
            }
        } catch (Exception e) {
            (new ErrorReportTask()).execute(new String[]{"Touch1 - onTouch", e.getLocalizedMessage()});
        }

        // Consuming every event keeps the whole gesture, from ACTION_DOWN on, coming to this
        // listener.
        return true;
    }

    /**
     * Formats the action name, the pointer index for pointer down or up, and each pointer's id and
     * integer x,y; codes 7 to 9 get placeholder names.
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
     * Angle from pointer 1 to pointer 0 in degrees; pointers at (0,0) and (0,50) give atan2(-50,
     * 0) = -90.
     */
    public float getRotation(MotionEvent event) {
        double delta_x = event.getX(0) - event.getX(1);
        double delta_y = event.getY(0) - event.getY(1);
        double radians = Math.atan2(delta_y, delta_x);
        return (float)Math.toDegrees(radians);
    }

    /**
     * Straight-line distance between pointers 0 and 1; 3 px apart in x and 4 in y gives 5.
     */
    public float spacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(dx * dx + dy * dy);
    }

    static {
        // Drag and zoom get 1 and 2 so that 0 can mean idle.
        MODE_DRAG = 1;
        MODE_ZOOM = 2;
        matrix = new Matrix();
        savedMatrix = new Matrix();
    }

    public ImageTouchListener2(Context context, SecondActivity.MatrixListener touchtomove) {
        this.touchToMoveListener = touchtomove;
        this.mode = 0;
        this.startPoint = new PointF();
        this.midPoint = new PointF();
        this.oldDist = 1.0F;
    }
}
