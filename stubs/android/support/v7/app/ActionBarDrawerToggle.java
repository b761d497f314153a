// Stand-in for the support library's ActionBarDrawerToggle: the action bar's home button opens and
// closes the drawer, and its icon shows three bars while closed and an arrow while open.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int openDrawerContentDescRes;
    private final int closeDrawerContentDescRes;
    private final DrawerArrowDrawable arrow = new DrawerArrowDrawable();

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout,
            int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
    }

    public void syncState() {
        arrow.open = drawerLayout.isDrawerOpen(Gravity.START);
        arrow.invalidateSelf();
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setHomeAsUpIndicator(arrow);
            bar.setHomeActionContentDescription(
                    arrow.open ? closeDrawerContentDescRes : openDrawerContentDescRes);
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null || item.getItemId() != android.R.id.home) return false;
        // Opening and closing are immediate here. The support library slides the drawer over time.
        if (drawerLayout.isDrawerOpen(Gravity.START)) drawerLayout.closeDrawers();
        else drawerLayout.openDrawer(Gravity.START);
        return true;
    }

    public DrawerArrowDrawable getDrawerArrowDrawable() {
        return arrow;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }

    /**
     * Draws only two fixed shapes. The support library's drawable morphs the bars into the arrow
     * as the drawer slides.
     */
    public static class DrawerArrowDrawable extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boolean open;

        DrawerArrowDrawable() {
            paint.setStrokeWidth(4);
        }

        public void setColor(int color) {
            paint.setColor(color);
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            float left = getBounds().left + 12, right = getBounds().right - 12;
            float top = getBounds().top + 15, middle = getBounds().exactCenterY();
            float bottom = getBounds().bottom - 15;
            canvas.drawLine(left, middle, right, middle, paint);
            if (open) {
                // an arrow pointing back
                canvas.drawLine(left, middle, (left + right) / 2, top, paint);
                canvas.drawLine(left, middle, (left + right) / 2, bottom, paint);
            } else {
                canvas.drawLine(left, top, right, top, paint);
                canvas.drawLine(left, bottom, right, bottom, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            // A fixed 48 px size. The support library takes its size from the theme's drawer-arrow
            // style.
            return 48;
        }

        @Override
        public int getIntrinsicHeight() {
            return 48;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
