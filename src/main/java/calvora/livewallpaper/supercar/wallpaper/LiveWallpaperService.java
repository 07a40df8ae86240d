/*
 * Each engine decodes the wallpaper bitmap once and redraws it in a Handler loop. drawFrame paints
 * the picture into mDestination and, while the wallpaper is visible, posts itself again after
 * mFrameDelay ms. Becoming visible reads again the three settings that MainActivity's dialog
 * saves. A change of surface size or of the home screen's scroll offset also causes an immediate
 * redraw. A double tap opens MainActivity when that setting is on.
 */
package calvora.livewallpaper.supercar.wallpaper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import calvora.livewallpaper.supercar.R;
import calvora.livewallpaper.supercar.activity.MainActivity;
import calvora.livewallpaper.supercar.utils.PreferenceManager;

/**
 * The live wallpaper: draws its picture at the saved frame rate while visible.
 */
public class LiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        // A new engine is made for each call, for example a preview and the home screen, and each
        // engine decodes its own bitmap.
        return new LiveWallpaperEngine();
    }

    class LiveWallpaperEngine extends Engine {
        /**
         * Created on the engine's thread, so the posted frames run on that same thread.
         */
        private final Handler mHandler = new Handler();
        private final Runnable mDrawRunnable = new Runnable() {
            @Override
            public void run() {
                drawFrame();
            }
        };
        private final Bitmap mPicture = BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper);
        private final GestureDetector mGestureDetector = new GestureDetector(LiveWallpaperService.this,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent _event) {
                        if (mOpenDoubleTap) {
                            startActivity(new Intent(LiveWallpaperService.this, MainActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                        return true;
                    }
                });
        /**
         * Where the picture is drawn: twice the screen wide when spanning, else the screen.
         */
        final Rect mDestination = new Rect();
        /**
         * All false until the first visibility change, so spanning and double tap are off at
         * first.
         */
        private boolean mVisible, mOpenDoubleTap, mSpan;
        /**
         * All zero until the first callbacks. A frame drawn from onSurfaceChanged before the
         * wallpaper is visible is not posted again, so a zero delay causes no loop.
         */
        private int mFrameDelay, mWidth, mHeight;
        private float mOffset;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without this, onTouchEvent is not called and double tap cannot work.
            setTouchEventsEnabled(true);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            mVisible = visible;
            if (visible) {
                // the settings may have changed while hidden
                mOpenDoubleTap = PreferenceManager.readOpenDoubleTab(LiveWallpaperService.this);
                mSpan = PreferenceManager.readSpanVideo(LiveWallpaperService.this);
                // Integer division: 60 fps gives 16 ms, 30 fps gives 33 ms and 1 fps gives 1000
                // ms. The dialog only saves values from 1 to 60.
                mFrameDelay = 1000 / PreferenceManager.readVideoFrameFPS(LiveWallpaperService.this);
                drawFrame();
            } else {
                // Stops the loop so that nothing is drawn while hidden.
                mHandler.removeCallbacks(mDrawRunnable);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            mWidth = width;
            mHeight = height;
            drawFrame();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing the flag stops drawFrame from posting again onto a surface that no longer
            // exists.
            mVisible = false;
            mHandler.removeCallbacks(mDrawRunnable);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
                float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            // Only the horizontal offset is used; it runs from 0 to 1 as the home screen scrolls.
            mOffset = xOffset;
            drawFrame();
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            // All touches go to the detector; only a double tap leads to an action.
            mGestureDetector.onTouchEvent(event);
        }

        private void drawFrame() {
            // offset 0 shows the picture's left edge, 1 its right edge
            int width = mSpan ? mWidth * 2 : mWidth;
            // For a 1080 px screen with spanning on, the width is 2160. An offset of 0.5 gives
            // left = -540 and an offset of 1 gives -1080. With spanning off, width − mWidth is 0,
            // so left is always 0.
            int left = (int) (-mOffset * (width - mWidth));
            mDestination.set(left, 0, left + width, mHeight);

            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            // lockCanvas returns null while the surface is not ready, and then that frame is
            // skipped.
            if (canvas != null) {
                canvas.drawBitmap(mPicture, null, mDestination, null);
                holder.unlockCanvasAndPost(canvas);
            }
            // Removing the pending frame first means that calls from several callbacks still leave
            // a single loop, not several loops running at once.
            mHandler.removeCallbacks(mDrawRunnable);
            if (mVisible) {
                mHandler.postDelayed(mDrawRunnable, mFrameDelay);
            }
        }
    }
}
