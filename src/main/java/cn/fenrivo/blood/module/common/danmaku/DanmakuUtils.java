/*
 * Builds the danmaku setup for this module. It makes a context with fixed line, overlap, speed and
 * text-size settings, and a cache stuffer that paints a rounded background instead of a text
 * stroke. A helper prefixes a danmaku's text with an inline image. getDefaultSetting attaches the
 * stuffer and the proxy from getDefaultCacheStufferAdapter to each new context.
 */
package cn.fenrivo.blood.module.common.danmaku;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ImageSpan;

import java.util.HashMap;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

public class DanmakuUtils {
	
	private static int DANMU_PADDING = 8;

	/**
	 * Vertical inset of the background, one pixel less than the padding, which gives 7 with the
	 * current values.
	 */
	private static int DANMU_PADDING_INNER = DANMU_PADDING - 1;

	private static int DANMU_RADIUS = 15;

	/**
	 * 黑色背景
	 */
	private static final int BLACK_COLOR = 0xb2000000;
	
	/**
	 * Returns a new context on each call. Right-to-left scrolling items are capped at 5 lines, and
	 * overlap prevention is turned on for them and for top-fixed items.
	 */
	public static DanmakuContext getDefaultSetting() {
		HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
		maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5);

		HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
		overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
		overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

		DanmakuContext mDanmakuContext = DanmakuContext.create();
		mDanmakuContext.setDanmakuStyle(2, 3)
				.setDuplicateMergingEnabled(false)
				.setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f)
				.setCacheStuffer(new BackgroundCacheStuffer(), getDefaultCacheStufferAdapter())
				.setMaximumLines(maxLinesPair)
				.preventOverlapping(overlappingEnablePair).setDanmakuMargin(40);
		return mDanmakuContext;
	}
	
	public static BaseCacheStuffer.Proxy getDefaultCacheStufferAdapter() {
		return new BaseCacheStuffer.Proxy() {
			
			private Drawable mDrawable;

			@Override
			public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {
			}

			@Override
			public void releaseResource(BaseDanmaku danmaku) {
				// Clears the item's text when the library releases it.
				danmaku.text = "";
			}
		};
	}

	/**
	 * 填充弹幕头像
	 */
	public static SpannableStringBuilder createSpannable(Drawable drawable, String text) {
		// The ImageSpan covers this placeholder word, so the word is drawn as the image. For the
		// text "hi" the result is "bitmap  hi", with the span on characters 0 to 6.
		String bitmapKey = "bitmap";
		// Sets the bounds on the caller's own drawable to 45 by 45 pixels, changing that drawable.
		drawable.setBounds(0, 0, 45, 45);

		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
				bitmapKey);
		ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
		spannableStringBuilder.setSpan(span, 0, bitmapKey.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 用ImageSpan替换bitmapKey
		spannableStringBuilder.append("  " + text);
		return spannableStringBuilder;
	}
	
	private static class BackgroundCacheStuffer extends SpannedCacheStuffer {
        // 通过扩展SimpleTextCacheStuffer或SpannedCacheStuffer个性化你的弹幕样式
        final Paint paint = new Paint();

        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
            // 禁用描边绘制
        }

		@Override
		public void drawBackground(BaseDanmaku danmaku, Canvas canvas,
				float left, float top) {
			paint.setAntiAlias(true);
            // The shared paint is set to the dark color on every call before the guest check, so a
            // transparent color left over from a guest item does not carry into the next one.
            paint.setColor(BLACK_COLOR);
            if(danmaku.isGuest){
            	  paint.setColor(Color.TRANSPARENT);
            }
            // For example, top 100 and paintHeight 60 give a rectangle from 107 to 153, inset by 7
            // at each edge, with corners of radius 15.
            canvas.drawRoundRect(new RectF(left, DANMU_PADDING_INNER + top,
                    left + danmaku.paintWidth,  top + danmaku.paintHeight - DANMU_PADDING_INNER),
                    DANMU_RADIUS, DANMU_RADIUS, paint);
		}
	}
}
