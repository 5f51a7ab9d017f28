/*
 * A right-to-left scrolling danmaku that also carries a source text and an image URL through plain
 * setters. Code that only holds a BloodDanmakuInterface can read both values back.
 */
package cn.fenrivo.blood.module.common.danmaku;

import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.R2LDanmaku;

public class BloodDanmakuR2LDanmaku extends R2LDanmaku implements BloodDanmakuInterface{

	private String srcText;
	private String imageUrl;
	public BloodDanmakuR2LDanmaku(Duration duration) {
		super(duration);
	}

	@Override
	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	public String getSrcText() {
		return srcText;
	}

	public void setSrcText(String srcText) {
		this.srcText = srcText;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
