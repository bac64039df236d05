/*
 * Records a shape as two parallel lists: path segments that applyTo later replays into an Android
 * Path, and shadow draw operations that toOperation packages for a ShadowRenderer. Each lineTo or
 * addArc appends one entry to each list. Before appending its draw operation, it turns the tracked
 * heading toward the new segment, adding a zero-size corner arc when the turn is 180 degrees or
 * less. The current point, heading and end heading are shared state that reset sets; the
 * constructor starts at (0, 0) heading 270. toOperation turns to the end heading and copies the
 * list and matrix, so its result survives a later reset.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.google.android.material.shadow.ShadowRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * A builder that records a matrix, rectangle, angles, sweep angle, and path drawing operations
 * performed during drawing and provides them later via {@link #toOperation(Matrix)}
 */
public class PathBuilder {

    /**
     * One entry per lineTo or addArc, replayed by applyTo in the order added.
     */
    private final List<PathOperation> segments = new ArrayList<>();
    /**
     * Holds one operation per segment, plus any corner arcs that rotateTo inserts between them.
     */
    private final List<DrawOperation> operations = new ArrayList<>();
    public float lastX;
    public float lastY;
    public float currentX;
    public float currentY;
    /**
     * Heading in degrees that rotateTo compares against; after lineTo or addArc it is the
     * direction in which the last segment ended.
     */
    public float currentAngle;
    /**
     * Heading that toOperation turns to before snapshotting, set by reset as (angle + sweep) %
     * 360.
     */
    public float endAngle;
    private boolean closed;

    public PathBuilder() {
        moveTo(0, 0);
    }

    /**
     * Sweep is the turn from the current heading to the target, brought into range by adding 360
     * before %. For example, current 270 and target 0 give (0 - 270 + 360) % 360 = 90, so a 90
     * degree corner arc is added.
     */
    private void rotateTo(float targetAngle) {
        if (getCurrentAngle() == targetAngle) {
            return;
        }

        float sweepAngle = (targetAngle - getCurrentAngle() + 360) % 360;
        // A turn over 180 degrees adds nothing and leaves currentAngle unchanged. For example,
        // current 0 and target 270 give 270.
        if (sweepAngle > 180) {
            return;
        }
        // Left equals right and top equals bottom, so the bounds are a zero-size rectangle at the
        // current point, drawn as a corner shadow with the start and sweep set below.
        ArcSegment rotateSegment = new ArcSegment(getCurrentX(), getCurrentY(), getCurrentX(), getCurrentY());
        rotateSegment.setStartAngle(getCurrentAngle());
        rotateSegment.setSweepAngle(sweepAngle);
        ArcOperation rotateOperation = new ArcOperation(rotateSegment);
        operations.add(rotateOperation);
        setCurrentAngle(targetAngle);
    }

    /**
     * The corner arc must land in the list before the segment's own operation. currentAngle is
     * overwritten with nextAngle afterwards whether or not rotateTo turned.
     */
    private void addOperation(DrawOperation operation, float targetAngle, float nextAngle) {
        rotateTo(targetAngle);
        operations.add(operation);
        setCurrentAngle(nextAngle);
    }

    private float getCurrentAngle() {
        return currentAngle;
    }

    private float getEndAngle() {
        return endAngle;
    }

    private void setCurrentAngle(float currentAngle) {
        this.currentAngle = currentAngle;
    }

    private void setEndAngle(float endAngle) {
        this.endAngle = endAngle;
    }

    private void setCurrentX(float currentX) {
        this.currentX = currentX;
    }

    private void setCurrentY(float currentY) {
        this.currentY = currentY;
    }

    private void setLastX(float lastX) {
        this.lastX = lastX;
    }

    private void setLastY(float lastY) {
        this.lastY = lastY;
    }

    public abstract static class PathOperation {
        protected final Matrix matrix = new Matrix();

        public abstract void apply(Matrix matrix, Path path);
    }

    /**
     * Starts a fresh shape at (x, y) heading 270 with no sweep, so endAngle is (270 + 0) % 360 =
     * 270, and recorded segments are dropped.
     */
    public void moveTo(float x, float y) {
        reset(x, y, 270, 0);
    }

    public void reset(float x, float y, float angle, float sweepAngle) {
        // Reset the current pen's position on the view
        setLastX(x);
        setLastY(y);
        setCurrentX(x);
        setCurrentY(y);
        setCurrentAngle(angle);
        // For example, angle 180 with sweep 180 gives an end heading of 0.
        setEndAngle((angle + sweepAngle) % 360);
        segments.clear();
        operations.clear();
        closed = false;
    }

    /**
     * Path step that draws a straight line to (x, y), given in the builder's untransformed
     * coordinates.
     */
    public static class LineSegment extends PathOperation {

        private float x, y;

        @Override
        public void apply(Matrix matrix, Path path) {
            // The inherited matrix serves as scratch for the inverse. The path is mapped back by
            // it, extended in untransformed space, then mapped forward again, so earlier points
            // keep their transformed positions.
            Matrix backup = this.matrix;
            matrix.invert(backup);
            path.transform(backup);
            path.lineTo(x, y);
            path.transform(matrix);
        }

    }

    /**
     * The draw operation is built from the current point before it moves, so its start is the
     * previous end point.
     */
    public void lineTo(float x, float y) {
        LineSegment lineSegment = new LineSegment();
        lineSegment.x = x;
        lineSegment.y = y;
        segments.add(lineSegment);

        LineOperation operation = new LineOperation(lineSegment, getCurrentX(), getCurrentY());
        // getAngle lies between -90 and 90; a vertical line divides by zero, giving infinity and
        // hence 90. The heading is that value plus 270; for example, (0,0) to (10,10) gives
        // atan(1) = 45 and heading 315. A zero-length line divides 0 by 0 and yields NaN.
        addOperation(operation, operation.getAngle() + 270, operation.getAngle() + 270);
        setCurrentX(x);
        setCurrentY(y);
    }

    public static class ArcSegment extends PathOperation {
        public float left;
        public float top;
        public float right;
        public float bottom;
        public float startAngle;
        public float sweepAngle;
        /**
         * Static, so a single RectF is reused by every ArcSegment's apply call instead of being
         * allocated on each call.
         */
        private static final RectF tempRect = new RectF();

        public ArcSegment(float left, float top, float right, float bottom) {
            super();
            setLeft(left);
            setTop(top);
            setRight(right);
            setBottom(bottom);
        }

        private float getBottom() {
            return bottom;
        }

        private float getLeft() {
            return left;
        }

        private float getRight() {
            return right;
        }

        private float getStartAngle() {
            return startAngle;
        }

        private float getSweepAngle() {
            return sweepAngle;
        }

        private float getTop() {
            return top;
        }

        private void setBottom(float bottom) {
            this.bottom = bottom;
        }

        private void setLeft(float left) {
            this.left = left;
        }

        private void setRight(float right) {
            this.right = right;
        }

        private void setStartAngle(float startAngle) {
            this.startAngle = startAngle;
        }

        private void setSweepAngle(float sweepAngle) {
            this.sweepAngle = sweepAngle;
        }

        private void setTop(float top) {
            this.top = top;
        }

        @Override
        public void apply(Matrix matrix, Path path) {
            Matrix backup = this.matrix;
            matrix.invert(backup);
            path.transform(backup);
            tempRect.set(getLeft(), getTop(), getRight(), getBottom());
            // With forceMoveTo false, arcTo joins the arc to the path's current point with a
            // straight line when the two differ.
            path.arcTo(tempRect, getStartAngle(), getSweepAngle(), false);
            path.transform(matrix);
        }
    }

    /**
     * The bounds are the arc's oval and the angles are in degrees; nextAngle = startAngle +
     * sweepAngle is where the arc ends.
     */
    public void addArc(float left, float top, float right, float bottom, float startAngle,
                       float sweepAngle) {
        ArcSegment arcSegment = new ArcSegment(left, top, right, bottom);
        arcSegment.setStartAngle(startAngle);
        arcSegment.setSweepAngle(sweepAngle);
        segments.add(arcSegment);

        ArcOperation operation = new ArcOperation(arcSegment);

        final float nextAngle =
                startAngle + sweepAngle;
        // A negative sweep runs backward, so both end headings flip by 180. For example, start 90
        // and sweep -90 give next 0, target (90 + 180) % 360 = 270 and final 180. Going forward,
        // start 0 and sweep 90 give target 0 and final 90.
        final boolean reverseArc = sweepAngle < 0;
        float targetAngle = reverseArc
                ? (startAngle + 180) % 360
                : startAngle;
        float finalAngle = reverseArc
                ? (nextAngle + 180) % 360
                : nextAngle;
        addOperation(operation, targetAngle, finalAngle);

        // The new current point is the oval point at nextAngle: the centre plus half the width
        // times cos and half the height times sin. For bounds 0,0,100,100 and nextAngle 90 this
        // gives (50, 100).
        double angleRadians = Math.toRadians(nextAngle);
        setCurrentX((0.5f * (left + right)) + 0.5f * (right - left) * (float) Math.cos(angleRadians));
        setCurrentY((0.5f * (top + bottom)) + 0.5f * (bottom - top) * (float) Math.sin(angleRadians));
    }

    /**
     * Replays the segments into path in the order they were added. Each segment maps through
     * matrix itself, so the path ends up in matrix space.
     */
    public void applyTo(Matrix matrix, Path path) {
        int count = segments.size();
        for (int i = 0; i < count; i++) {
            PathOperation node = segments.get(i);
            node.apply(matrix, path);
        }
    }

    boolean isClosed() {
        return closed;
    }

    /**
     * rotateTo may append a closing corner arc. A second call adds nothing more, because
     * currentAngle then equals endAngle, or the turn still exceeds 180.
     */
    DrawOperation toOperation(Matrix matrix) {

        rotateTo(getEndAngle());

        // The matrix and the list are copied so that a later reset, lineTo or change to the
        // caller's matrix leaves the result alone. The operation objects inside the list are
        // shared, not copied.
        final Matrix matrixCopy = new Matrix(matrix);
        final List<DrawOperation> operationsCopy =
                new ArrayList<DrawOperation>(operations);


        return new DrawOperation() {
            // The matrix argument is ignored; every stored operation draws with the matrix
            // captured when toOperation ran.
            @Override
            public void drawOn(
                    Matrix matrix,
                    ShadowRenderer pathRenderer,
                    int color,
                    Canvas canvas) {
                for (DrawOperation operation : operationsCopy) {
                    operation.drawOn(matrixCopy, pathRenderer, color, canvas);
                }
            }

        };

    }

    float getCurrentX() {
        return currentX;
    }

    float getCurrentY() {
        return currentY;
    }

    float getLastX() {
        return lastX;
    }

    float getLastY() {
        return lastY;
    }

    /**
     * Draws an edge shadow along one LineSegment, starting from the point that was current when
     * the line was added.
     */
    static class LineOperation extends DrawOperation {
        private final LineSegment segment;
        private final float startX, startY;

        public LineOperation(LineSegment segment, float startX, float startY) {
            super();
            this.segment = segment;
            this.startX = startX;
            this.startY = startY;
        }

        @Override
        public void drawOn(Matrix matrix, ShadowRenderer pathRenderer, int color, Canvas canvas) {
            // The rect is a zero-height strip whose width is the line length, for example 5 for
            // (0,0) to (3,4).
            RectF rect = new RectF(0f, 0f, (float) Math.hypot(segment.y - startY, segment.x - startX), 0f);
            workingMatrix.set(matrix);
            // Because both calls pre-concatenate, the rotation acts on the strip first and the
            // translation second, so the strip turns about the start point.
            workingMatrix.preTranslate(startX, startY);
            workingMatrix.preRotate(getAngle());
            pathRenderer.drawEdgeShadow(canvas, workingMatrix, rect, color);
        }

        float getAngle() {
            // Derived from the slope, so the value stays within -90 to 90 degrees.
            return (float) Math.toDegrees(Math.atan((segment.y - startY) / (segment.x - startX)));
        }
    }

    /**
     * Draws a corner shadow over the arc's bounds and angles; rotateTo also uses it, with
     * zero-size bounds, for turns.
     */
    static class ArcOperation extends DrawOperation {
        private final ArcSegment arcSegment;

        public ArcOperation(ArcSegment arcSegment) {
            super();
            this.arcSegment = arcSegment;
        }

        @Override
        public void drawOn(Matrix matrix, ShadowRenderer pathRenderer, int color, Canvas canvas) {
            float startAngle = arcSegment.getStartAngle(),
                    sweepAngle = arcSegment.getSweepAngle();
            RectF rectF = new RectF(
                    arcSegment.getLeft(),
                    arcSegment.getTop(),
                    arcSegment.getRight(),
                    arcSegment.getBottom());
            pathRenderer.drawCornerShadow(canvas, matrix, rectF, color, startAngle, sweepAngle);
        }
    }

    /**
     * Shadow draw step; each instance owns workingMatrix as scratch, so LineOperation builds its
     * transform without allocating.
     */
    abstract static class DrawOperation {

        final Matrix workingMatrix = new Matrix();

        public abstract void drawOn(
                Matrix matrix,
                ShadowRenderer pathRenderer,
                int color,
                Canvas canvas);

        /**
         * Passes the shared identity matrix; the operation returned by toOperation ignores it in
         * favour of its captured matrix.
         */
        public final void drawWith(ShadowRenderer renderer, int color, Canvas canvas) {
            this.drawOn(identityMatrix, renderer, color, canvas);
        }

        static final Matrix identityMatrix = new Matrix();

    }

}
