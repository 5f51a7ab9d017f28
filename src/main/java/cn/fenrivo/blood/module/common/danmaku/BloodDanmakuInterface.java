/*
 * Gives danmaku items accessors for a source text and an image URL.
 */
package cn.fenrivo.blood.module.common.danmaku;

public interface BloodDanmakuInterface {
	String getSrcText();
	String getImageUrl();
}
