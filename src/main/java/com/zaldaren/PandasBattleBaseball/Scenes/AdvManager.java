/*
 * Controls a native ad layout reached through static accessors on the activity class, together
 * with an overlay scene that offers to skip ads. A static flag, loaded from private shared
 * preferences by the constructor, gates every show and hide method, so none of them does anything
 * once the flag is false. Each show method posts two runnables to the ad layout, first to set its
 * layout params (centre, bottom or left) and then to make it visible. Both run later on the view's
 * thread in the order posted. Because the flag is static, every instance shares it.
 */
package com.zaldaren.PandasBattleBaseball.Scenes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class AdvManager
{

    /**
     * The activity is kept only so checkAdvState can open the shared preferences.
     */
    private Activity activity;
    /**
     * This flag is static and stays false until checkAdvState runs, so getAdvState reports false
     * before any AdvManager is constructed.
     */
    private static boolean giveMeAdvPlz;

    public AdvManager(CameraScene advScene, Activity activity)
    {
        this.activity = activity;
        // With the background disabled, the scene underneath stays visible around the dimming
        // rectangle.
        advScene.setBackgroundEnabled(false);
        Rectangle backRect = new Rectangle(156, 79.68f, 487.2f, 319.68f);
        // Black at 0.6 alpha darkens the area behind the message without hiding it.
        backRect.setColor(0, 0, 0, 0.6f);
        Text adText1 = new Text(202.4f, 87.84f, PandasBattleBaseball.fontsManager.getAdFont2(), "This app was brought free thanks\n" + "       for advertising support.");

        // The x of about 116.8 is replaced below, where the text is centred horizontally.
        Text skiptext = new Text(116.799995f, 319.68f, PandasBattleBaseball.fontsManager.getAdFont3(), "skip ads > ")
        {
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                boolean handled = false;
                switch (pSceneTouchEvent.getAction())
                {
                case MotionEvent.ACTION_DOWN:
                    handled = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // The layout is first moved to the bottom params and then hidden. The two
                    // posts run in this order, so the layout is already at the bottom the next
                    // time it is made visible.
                    PandasBattleBaseball.getAdvLayout().post(new Runnable()
                    {
                        public void run()
                        {
                            PandasBattleBaseball.getAdvLayout().setLayoutParams(PandasBattleBaseball.getAdLayoutParamsBottom());
                        }
                    });
                    PandasBattleBaseball.getAdvLayout().post(new Runnable()
                    {
                        public void run()
                        {
                            PandasBattleBaseball.getAdvLayout().setVisibility(View.GONE);
                        }
                    });
                    // This removes whatever child scene the engine's current scene holds, which
                    // dismisses this overlay when it is shown as that child scene.
                    PandasBattleBaseball.pEngine.getScene().clearChildScene();
                    handled = true;
                    break;
                }
                return handled;
            }
        };
        // The text is centred on x = 400 and keeps its y of 319.68.
        skiptext.setPosition(400 - skiptext.getWidth() / 2, skiptext.getY());

        advScene.attachChild(backRect);
        advScene.attachChild(adText1);
        advScene.attachChild(skiptext);
        advScene.registerTouchArea(skiptext);

        // The flag is loaded at construction, so the show methods work from the stored preference
        // straight away.
        checkAdvState();
    }

    public void checkAdvState()
    {
        SharedPreferences prefs = activity.getSharedPreferences("Pbb_prefs", Context.MODE_PRIVATE);
        // A missing key defaults to true, so ads show until the value false is stored.
        giveMeAdvPlz = prefs.getBoolean("giveMeAdvPlz", true);
    }

    /**
     * This only clears the in-memory flag and writes nothing to preferences. A later checkAdvState
     * call restores the stored value.
     */
    public static void disableCurrentAdv()
    {
        giveMeAdvPlz = false;
    }

    public static boolean getAdvState()
    {
        return giveMeAdvPlz;
    }

    public void hideBanner()
    {
        // When the flag is false this does nothing, and the layout keeps its current visibility.
        if (giveMeAdvPlz)
            PandasBattleBaseball.getAdvLayout().post(new Runnable()
            {
                public void run()
                {
                    PandasBattleBaseball.getAdvLayout().setVisibility(View.GONE);
                }
            });
    }

    public void showAdvAfterNext()
    {
        // This variant uses the centre layout params.
        if (giveMeAdvPlz)
        {
            PandasBattleBaseball.getAdvLayout().post(new Runnable()
            {
                public void run()
                {
                    PandasBattleBaseball.getAdvLayout().setLayoutParams(PandasBattleBaseball.getAdLayoutParamsCenter());
                }
            });

            PandasBattleBaseball.getAdvLayout().post(new Runnable()
            {
                public void run()
                {
                    PandasBattleBaseball.getAdvLayout().setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void showBannerAfterLevelEnd()
    {
        // This variant uses the bottom layout params, the same ones the skip handler leaves
        // behind.
        if (giveMeAdvPlz)
        {
            PandasBattleBaseball.getAdvLayout().post(new Runnable()
            {
                public void run()
                {
                    PandasBattleBaseball.getAdvLayout().setLayoutParams(PandasBattleBaseball.getAdLayoutParamsBottom());
                }
            });

            PandasBattleBaseball.getAdvLayout().post(new Runnable()
            {
                public void run()
                {
                    PandasBattleBaseball.getAdvLayout().setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void showBannerOnGameScreen()
    {
        // This variant uses the left layout params for the game screen.
        if (giveMeAdvPlz)
        {

            PandasBattleBaseball.getAdvLayout().post(new Runnable()
            {
                public void run()
                {
                    PandasBattleBaseball.getAdvLayout().setLayoutParams(PandasBattleBaseball.getAdLayoutParamsLeft());
                }
            });
            PandasBattleBaseball.getAdvLayout().post(new Runnable()
            {
                public void run()
                {
                    PandasBattleBaseball.getAdvLayout().setVisibility(View.VISIBLE);
                }
            });
        }
    }

}
