/*
 * Tracks a one-axis scroll offset sx for a paged list whose pages are moveDistance apart, running
 * from 0 down to -moveIndexLen*moveDistance. onTouch feeds press (0), release (1) and drag (2)
 * events, reading x or y by the mode fixed at construction. A drag moves sx directly, and the
 * release picks MST_MOVE to snap to a page or MST_BACK to spring back inside the bounds. run must
 * then be called every frame to step sx by speed until the state is MST_STOP again, and sx() turns
 * the offset into the nearest page number. moveDistance and moveIndexLen have to be set before
 * touches arrive.
 */
package com.lorritor;

public class SlidingOperation {
    public static final int MOD_X = 0;
    public static final int MOD_Y = 1;

    /**
     * Only MST_STOP, MST_MOVE and MST_BACK are set in this class; run acts on MST_MOVE and
     * MST_BACK and leaves sx alone in any other state.
     */
    public static final byte MST_STOP = 0;
    public static final byte MST_SLOWMOVE = 1;
    public static final byte MST_MOVE = 2;
    public static final byte MST_FASTMOVE = 3;
    public static final byte MST_BACK = 4;

    private int mod;
    float speed;
    byte moveState;
    public float sx, sy;
    /**
     * Page counter changed when a snap rounds up to the next page; sx is not computed from it.
     */
    int moveIndex;
    public int moveIndexLen;
    float moveDistance;
    /**
     * Offset at which the current gesture began; snapping measures the drag from here.
     */
    float lastx;
    /**
     * Pointer minus sx at the press; zero also means no press is active, so a press landing
     * exactly at sx counts as none.
     */
    float touchDownX;

    public void setMoveIndexLen(int moveIndexLen) {
        this.moveIndexLen = moveIndexLen;
    }

    public int getMoveIndexLen() {
        return moveIndexLen;
    }

    public void setMoveState(byte moveState) {
        this.moveState = moveState;
    }

    /**
     * Returns a new instance on every call.
     */
    public static SlidingOperation getSo(int mod) {
        return new SlidingOperation(mod);
    }

    public SlidingOperation(int mod) {
        this.mod = mod;
    }

    public void run() {
        switch (moveState) {
            // Moves sx toward 0 if it overshot past 0, or toward the far bound if it went past
            // that, clamping and stopping on arrival.
            case MST_BACK:
                if (sx > 0) {
                    sx -= speed;
                    if (sx < 0) {
                        sx = 0;
                        setMoveState(MST_STOP);
                    }
                }
                if (sx < (-((moveIndexLen) * moveDistance))) {
                    sx += speed;
                    if (sx > (-((moveIndexLen) * moveDistance))) {
                        sx = (-((moveIndexLen) * moveDistance));
                        setMoveState(MST_STOP);
                    }
                }
                runSpeed();
                break;

            case MST_MOVE:
                // Part of the drag inside the current page, for example a drag of 250 with pages
                // of 100 gives 50.
                float jx = Math.abs(sx - lastx);
                if (jx > moveDistance) {
                    jx = jx % moveDistance;
                }
                // Under 30% of a page past the last whole page snaps back to that page; with pages
                // of 100 a drag of 120 gives jx 20, so the target is lastx plus or minus 100.
                if (jx < moveDistance * 0.3F) {
                    jx = (int) (Math.abs(sx - lastx) / moveDistance)
                            * moveDistance;
                    if (sx - lastx > 0) {
                        sx -= speed;
                        if (sx < lastx + jx) {
                            sx = lastx + jx;
                            setMoveState(MST_STOP);
                        }
                    } else if (sx - lastx < 0) {
                        sx += speed;
                        if (sx > lastx - jx) {
                            sx = lastx - jx;
                            setMoveState(MST_STOP);
                        }
                    }
                } else if (jx >= moveDistance * 0.3F) {
                    // At 30% or more it rounds up to the next page; a drag of 60 targets lastx
                    // plus or minus 100.
                    jx = ((int) (Math.abs(sx - lastx) / moveDistance) + 1)
                            * moveDistance;
                    if (sx - lastx > 0) {
                        sx += speed;
                        if (sx >= lastx + jx) {
                            sx = lastx + jx;
                            // A snap toward positive sx lowers moveIndex, and a snap toward
                            // negative sx raises it, capped at moveIndexLen.
                            if (moveIndexLen > 0)// 右侧超过
                                moveIndex--;
                            setMoveState(MST_STOP);
                        }
                    } else if (sx - lastx < 0) {
                        sx -= speed;
                        if (sx <= lastx - jx) {
                            sx = lastx - jx;
                            if (moveIndex < moveIndexLen)// 左侧超过
                                moveIndex++;
                            setMoveState(MST_STOP);
                        }
                    }
                }
                runSpeed();
                break;

            default:
                break;
        }
    }

    public void setMoveDistance(float moveDistance) {
        this.moveDistance = moveDistance;
    }

    public void setSpeed(float speed) {
        // Per-frame speed is a tenth of the argument; moveDistance 200 gives 20 per frame.
        this.speed = speed / 10;
    }

    public void runSpeed() {
        // Slows by 1 per frame until speed is no longer above 10, for example 20 drops to 10 and
        // stays there.
        if (speed > 10) {
            speed -= 1;
        }
    }

    public void onTouch(int index, float x, float y) {
        switch (mod) {
            case MOD_X:
                touchMoveX(index, x, y);
                break;

            case MOD_Y:
                touchMoveY(index, x, y);
                break;
        }
    }

    /**
     * Same as touchMoveX but driven by y; the offset is still kept in sx.
     */
    private void touchMoveY(int index, float x, float y) {
        switch (index) {
            case 0:
                // The gesture origin is reset only for a press made while stopped, so pressing
                // during an animation keeps measuring from the earlier origin.
                if (touchDownX == 0 && moveState == MST_STOP)
                    lastx = sx;
                touchDownX = y - sx;
                break;

            case 1:
                float totalJx = Math.abs(sx - lastx);
                float jx = totalJx;
                if (totalJx > moveDistance) {
                    jx = totalJx % moveDistance;
                }
                // A release with no press, or one that leaves sx a whole number of pages from
                // lastx, starts no animation.
                if (jx != 0 && touchDownX != 0) {
                    // Strictly between the bounds the list snaps to a page at speed
                    // moveDistance/10; at or beyond either bound it springs back at a speed set by
                    // the full drag length.
                    if (sx < 0 && sx > -moveDistance * moveIndexLen) {// 正常滚动
                        setMoveState(SlidingOperation.MST_MOVE);
                        setSpeed(moveDistance);
                    } else {
                        setMoveState(SlidingOperation.MST_BACK);
                        setSpeed(totalJx);
                    }
                }
                touchDownX = 0;
                break;

            case 2:
                if (touchDownX != 0) {
                    // Keeps the grabbed point under the finger, so sx moves one-for-one with the
                    // pointer.
                    sx = y - touchDownX;
                }
                break;
        }
    }

    private void touchMoveX(int index, float x, float y) {
        switch (index) {
            case 0:
                if (touchDownX == 0 && moveState == MST_STOP)
                    lastx = sx;
                touchDownX = x - sx;
                break;

            case 1:
                float totalJx = Math.abs(sx - lastx);
                float jx = totalJx;
                if (totalJx > moveDistance) {
                    jx = totalJx % moveDistance;
                }
                if (jx != 0 && touchDownX != 0) {
                    if (sx < 0 && sx > -moveDistance * moveIndexLen) {// 正常滚动
                        setMoveState(SlidingOperation.MST_MOVE);
                        setSpeed(moveDistance);
                    } else {
                        setMoveState(SlidingOperation.MST_BACK);
                        setSpeed(totalJx);
                    }
                }
                touchDownX = 0;
                break;

            case 2:
                if (touchDownX != 0) {
                    sx = x - touchDownX;
                }
                break;
        }
    }

    public int sx() {
        int sx1;
        // Rounds -sx/moveDistance to the nearest page with exact halves going down; with pages of
        // 100, sx -250 gives 2 and sx -260 gives 3.
        sx1 = (int) (-sx / moveDistance);
        if ((-sx) / moveDistance - sx1 > .5)
            sx1 += 1;
        return sx1;
    }

    public boolean isStop() {
        return moveState == MST_STOP;
    }
}
