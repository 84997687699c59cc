package com.zaldaren.PandasBattleBaseball.Adv;

/**
 * Static ad settings. They are public and non-final, so any code can change them.
 */
public class AdBanner {

	/**
	* short name для рекламного обработчика
	*/	
	public static String SHORT_NAME = "pandas_battle_baseball_opt";

	
	/**
	* Показывать полноэкранный баннер при запуске приложения (false - не показывать)
	*/
	public static boolean showInterstitialOnStartup = false;
	
}
