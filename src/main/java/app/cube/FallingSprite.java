/*
 * Models one sprite moving vertically across the screen with a random speed, size and sideways
 * sway, wrapping to the far edge at the end of its path. advance moves it one step down or up,
 * bounce pushes it away from a point with a shrinking step, and both call updateAlpha. The Paint
 * is static, so every sprite shares one alpha, and the sprite updated last sets it for the next
 * draw.
 */
package app.cube;

import android.graphics.Bitmap;
import android.graphics.Paint;

import java.util.Random;

public class FallingSprite {
    public Bitmap bitmap;
    /**
     * Pixels per step, in [1, 4).
     */
    public float speed;
    public float x;
    public float startX;
    public float y;
    public static Paint paint = new Paint();
    /**
     * Screen height plus the scaled bitmap height; the sprite wraps once y reaches it.
     */
    public int bottomLimit;
    /**
     * Sideways pixels per step, in [-1.5, 1.5).
     */
    public float sway;
    /**
     * Bounce step size; starts at 8 and decays.
     */
    public float drift;
    public boolean movingDown;
    public int scaledWidth;
    public int scaledHeight;
    public boolean settled;

    public FallingSprite(Bitmap bitmap, int screenHeight, int screenWidth) {
        Random random = new Random();
        this.speed = (random.nextFloat() * 3.0f) + 1.0f;
        // Scale factor in [0, 0.5). Values at or below 0.01 become 0.1 so the sprite keeps a
        // visible size, and each side is at least 1 px. Example: a 200 x 100 bitmap at 0.3 gives
        // 60 x 30.
        float scale = random.nextFloat() * 0.5f;
        if (scale <= 0.01d) {
            scale = 0.1f;
        }
        this.scaledWidth = Math.max(1, (int) (bitmap.getWidth() * scale));
        this.scaledHeight = Math.max(1, (int) (scale * bitmap.getHeight()));
        try {
            this.bitmap = Bitmap.createScaledBitmap(bitmap, this.scaledWidth, this.scaledHeight, true);
        } catch (Exception e) {
        }
        this.startX = random.nextFloat() * screenWidth;
        this.x = this.startX;
        // Starts just above the top edge so the sprite slides into view.
        this.y = -this.bitmap.getHeight();
        this.bottomLimit = this.bitmap.getHeight() + screenHeight;
        this.drift = 8.0f;
        this.settled = false;
        // nextFloat times 3 lies in [0, 3); values from 1.5 up are shifted by -3, so 2.1 becomes
        // -0.9.
        this.sway = random.nextFloat() * 3.0f;
        if (this.sway >= 1.5f) {
            this.sway -= 3.0f;
        }
        // Resets the shared alpha to opaque for every sprite, not just this one.
        paint.setAlpha(255);
    }

    public void advance(boolean down) {
        this.movingDown = down;
        if (down) {
            this.y += this.speed;
            this.x += this.sway;
            updateAlpha();
            // With a 40 px sprite on an 800 px screen, bottomLimit is 840; y 838 plus speed 3
            // gives 841, so y returns to -40 and x to startX.
            if (this.y >= this.bottomLimit) {
                this.y = -this.bitmap.getHeight();
                this.x = this.startX;
                return;
            }
            return;
        }
        this.y -= this.speed;
        this.x += this.sway;
        updateAlpha();
        // Moving up mirrors the down case: past the top, the sprite reappears at bottomLimit.
        if (this.y <= -this.bitmap.getHeight()) {
            this.y = this.bottomLimit;
            this.x = this.startX;
        }
    }

    // Fades the shared paint out step by step as the sprite nears the end of its path.
    public void updateAlpha() {
        // Integer division sets the bands; with bottomLimit 840 moving down, alpha is 255 up to
        // 420, then 220 to 560, 190 to 630, 160 to 672, 140 to 700, 120 to 720, 90 to 735.
        if (this.movingDown) {
            if (this.y <= this.bottomLimit / 2) {
                paint.setAlpha(255);
            } else if (this.y > this.bottomLimit / 2 && this.y <= (this.bottomLimit * 2) / 3) {
                paint.setAlpha(220);
            } else if (this.y > (this.bottomLimit * 2) / 3 && this.y <= (this.bottomLimit * 3) / 4) {
                paint.setAlpha(190);
            } else if (this.y > (this.bottomLimit * 3) / 4 && this.y <= (this.bottomLimit * 4) / 5) {
                paint.setAlpha(160);
            } else if (this.y > (this.bottomLimit * 4) / 5 && this.y <= (this.bottomLimit * 5) / 6) {
                paint.setAlpha(140);
            } else if (this.y > (this.bottomLimit * 5) / 6 && this.y <= (this.bottomLimit * 6) / 7) {
                paint.setAlpha(120);
            } else if (this.y > (this.bottomLimit * 6) / 7 && this.y <= (this.bottomLimit * 7) / 8) {
                paint.setAlpha(90);
            } else if (this.y <= (this.bottomLimit * 7) / 8 || this.y > (this.bottomLimit * 8) / 9) {
                paint.setAlpha(0);
            } else {
                paint.setAlpha(25);
            }
        } else if (this.y >= this.bottomLimit / 2) {
            paint.setAlpha(255);
        } else if (this.y < this.bottomLimit / 2 && this.y >= this.bottomLimit / 3) {
            paint.setAlpha(220);
        } else if (this.y < this.bottomLimit / 3 && this.y >= this.bottomLimit / 4) {
            paint.setAlpha(190);
        } else if (this.y < this.bottomLimit / 4 && this.y >= this.bottomLimit / 5) {
            paint.setAlpha(160);
        } else if (this.y < this.bottomLimit / 5 && this.y >= this.bottomLimit / 6) {
            paint.setAlpha(140);
        } else if (this.y < this.bottomLimit / 6 && this.y >= this.bottomLimit / 7) {
            paint.setAlpha(120);
        } else if (this.y < this.bottomLimit / 7 && this.y >= this.bottomLimit / 8) {
            paint.setAlpha(100);
        } else if (this.y < this.bottomLimit / 8 && this.y >= this.bottomLimit / 9) {
            paint.setAlpha(80);
        } else if (this.y >= this.bottomLimit / 9 || this.y < this.bottomLimit / 10) {
            paint.setAlpha(0);
        } else {
            paint.setAlpha(25);
        }
    }

    /**
     * Moves the sprite diagonally away from the target: left if its centre is at or left of
     * targetX, up if its centre is at or above targetY.
     */
    public void bounce(float targetX, float targetY) {
        if (this.x + (this.bitmap.getWidth() / 2.0f) <= targetX) {
            this.x -= this.drift;
            if (this.y + (this.bitmap.getHeight() / 2.0f) <= targetY) {
                this.y -= this.drift;
            } else {
                this.y += this.drift;
            }
        } else {
            this.x += this.drift;
            if (this.y + (this.bitmap.getHeight() / 2.0f) <= targetY) {
                this.y -= this.drift;
            } else {
                this.y += this.drift;
            }
        }
        updateAlpha();
        // The step shrinks by 10% per call; 8 times 0.9 to the 20th is about 0.97, so the 20th
        // call resets it to 8.
        this.drift = (float) (this.drift * 0.9d);
        if (this.drift < 1.0d) {
            this.drift = 8.0f;
            this.settled = false;
        }
    }
}
