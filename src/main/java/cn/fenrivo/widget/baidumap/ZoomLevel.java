/*
 * Maps a Baidu map zoom level to a distance in kilometres, one constant per level from 8 to 14.
 * getLevel clamps the input to that range: zoom 5 gives LEVEL8 (50 km) and zoom 16 gives LEVEL14
 * (1 km).
 */
package cn.fenrivo.widget.baidumap;

/**
 * 百度地图显示范围
 * 
 */
public enum ZoomLevel {

	LEVEL8(8) {
		@Override
		public int getDistance_KM() {
			return 50;
		}
	},
	LEVEL9(9) {
		@Override
		public int getDistance_KM()
		{
			return 25;
		}
	},
	LEVEL10(10) {
		@Override
		public int getDistance_KM()
		{
			return 20;
		}
	},
	LEVEL11(11) {
		@Override
		public int getDistance_KM()
		{
			return 10;
		}
	},
	LEVEL12(12) {
		@Override
		public int getDistance_KM()
		{
			return 5;
		}
	},
	LEVEL13(13) {
		@Override
		public int getDistance_KM()
		{
			return 2;
		}
	},
	LEVEL14(14) {
		@Override
		public int getDistance_KM()
		{
			return 1;
		}
	};
	/**
	 * The zoom number the constant stands for, returned by getLevel().
	 */
	private int level;

	ZoomLevel(int value) {
		this.level = value;
	}

	/**
	 * Values below 8 and above 14 are clamped before the switch. For example, 12 gives LEVEL12 and
	 * so 5 km.
	 */
	public static ZoomLevel getLevel(int zoomLevel) {
		ZoomLevel level = null;

		if (zoomLevel < 8) {
			level = ZoomLevel.LEVEL8;
		} else if (zoomLevel > 14) {
			level = ZoomLevel.LEVEL14;
		} else {
			switch (zoomLevel) {
				case 8:
					level = ZoomLevel.LEVEL8;
					break;
				case 9:
					level = ZoomLevel.LEVEL9;
					break;
				case 10:
					level = ZoomLevel.LEVEL10;
					break;
				case 11:
					level = ZoomLevel.LEVEL11;
					break;
				case 12:
					level = ZoomLevel.LEVEL12;
					break;
				case 13:
					level = ZoomLevel.LEVEL13;
					break;
				case 14:
					level = ZoomLevel.LEVEL14;
					break;
				default:
					level = ZoomLevel.LEVEL10;
			}

		}

		return level;

	}

	public int getLevel() {
		return level;
	}

	/**
	 * Each constant overrides this with its own distance, falling from 50 km at level 8 to 1 km at
	 * level 14.
	 */
	public abstract int getDistance_KM();

}
