/*
 * Builds the end-of-level overlay on a scene it is given. It pauses the level music, plays a win
 * or lose track, lays out level, score and best-score labels, and wires the restart, next-level,
 * exit, leaderboard and, when enabled, ad-removal buttons. The constructor reads and writes the
 * shared "Pbb_prefs" preferences and the static GameState indices. On a win it saves the best
 * score and unlocks the following level before any button can be pressed. GameState itself only
 * advances when the next-level load actually runs, so restart replays the same level.
 */
package com.zaldaren.PandasBattleBaseball.Scenes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;
import com.zaldaren.PandasBattleBaseball.GameState;
import com.zaldaren.PandasBattleBaseball.PBBConstants;
import com.zaldaren.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class FinalScene {
	private Sprite finalSceneBack, scoreTextSprite, levelTextSprite, finalSceneBack2;
	private TiledSprite restartButton, nextLevelButton, exitButton, advRemover;
	private Sprite sceneCaption;
	private Text levelText, scoreText, highScoreText;
	/**
	 * Larger of the stored best score for the current scenario-level and this run's score;
	 * saveScore persists this field, so it must be set before saveScore runs.
	 */
	private int highScore;
	private Activity mActivity;
	private Sprite highScoreTextSprite;
	
	
	public FinalScene(final Scene fScene, final Activity mActivity, int score, final boolean isWin) {
		this.mActivity = mActivity;
		// Final so the next-level timer can read the ad flag when it fires, not only at
		// construction.
		final SharedPreferences preferences = mActivity.getSharedPreferences("Pbb_prefs", Context.MODE_PRIVATE);
		PandasBattleBaseball.musicManager.getScenarioMusic(
				GameState.currentScenarioIndex).pause();
		PandasBattleBaseball.musicManager.getNinjaWalkMusic().pause();

		// With the background off, whatever is drawn beneath shows through, dimmed by the
		// half-transparent black rectangle covering the 800x480 area.
		fScene.setBackgroundEnabled(false);
		Rectangle back = new Rectangle(0f, 0f, 800f, 480f);
		back.setColor(0, 0, 0, 0.5f);
		
		finalSceneBack = new Sprite(558.4f, 0,
				PandasBattleBaseball.texturesManager.getFinalSceneBack());
		finalSceneBack2 = new Sprite(38.4f, 0,
				PandasBattleBaseball.texturesManager.getFinalSceneBack2());

		if (isWin) {
			sceneCaption = new Sprite(93.6f, 96,
					PandasBattleBaseball.texturesManager.getWinTextRegion());
			PandasBattleBaseball.musicManager.getVictoryMusic().play();
		} else {
			sceneCaption = new Sprite(116.799995f, 96,
					PandasBattleBaseball.texturesManager.getLoseTextRegion());
			PandasBattleBaseball.musicManager.getDefeatMusic().play();
		}
		Sprite openFeint = new Sprite(234.40001f, 327.84003f, PandasBattleBaseball.texturesManager.getOpenFeintBtn()) {
			@Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // Down and move are claimed too (return true), so the gesture stays with this
                    // sprite; only the release opens the dashboard.
                    switch(pSceneTouchEvent.getAction()) {
                            case TouchEvent.ACTION_DOWN:
                                    break;
                            case TouchEvent.ACTION_MOVE:
                                    break;
                            case TouchEvent.ACTION_UP:
                                Dashboard.open();
                                    break;
                            default : return false;
                    }
                    return true;
            }
		};
		restartButton = new TiledSprite(547.2f, 45.6f,
				PandasBattleBaseball.texturesManager.getRestartButtonRegion().deepCopy()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					setCurrentTileIndex(0);
					if (isWin) {
						PandasBattleBaseball.musicManager.getVictoryMusic().pause();
						PandasBattleBaseball.musicManager.getVictoryMusic().seekTo(0);
					} else {
						PandasBattleBaseball.musicManager.getDefeatMusic().pause();
						PandasBattleBaseball.musicManager.getDefeatMusic().seekTo(0);
					}
					// The loading scene is shown first, and the GameScene is built in a runnable
					// on that scene's update, so the loading screen is up during the build;
					// GameState is unchanged, so the same level is rebuilt.
					PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getLoadingLevelScene());
					
					PandasBattleBaseball.scenesManager.getLoadingLevelScene().postRunnable(new Runnable() {
						
						@Override
						public void run() {
							
							PandasBattleBaseball.scenesManager.changeGame(new GameScene(mActivity));
					
						}
					});
					PandasBattleBaseball.advManager.hideBanner();
					break;
				// Dragging resets the pressed tile and declines the event.
				case TouchEvent.ACTION_MOVE:
					setCurrentTileIndex(0);
					return false;
				default:
					return false;
				}
				return true;
			}
		};
		// Tile 0 is the idle look; the constructor switches to tile 1 on a win, and tile 2 is the
		// pressed look; on a loss the tile never changes.
		nextLevelButton = new TiledSprite(547.2f, 132, PandasBattleBaseball.texturesManager.getNextLevelButtonRegion().deepCopy()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if (isWin) {
						setCurrentTileIndex(2);
					}
					break;
				case TouchEvent.ACTION_UP:
					if (isWin) {
						setCurrentTileIndex(2);
						PandasBattleBaseball.musicManager.getVictoryMusic().pause();
						PandasBattleBaseball.musicManager.getVictoryMusic().seekTo(0);
						
						// Only the last level of the last scenario skips loading and shows the
						// game-complete scene instead.
						if (!checkLastGameLevel()) {
							
							// The next level is built shortly after the loading scene is shown
							TimerHandler loader = new TimerHandler(0.1f,
									new ITimerCallback() {
										@Override
										public void onTimePassed(TimerHandler pTimerHandler) {
											// The handler removes itself so it fires once, then
											// advances GameState before the new GameScene is
											// constructed.
											PandasBattleBaseball.scenesManager.getLoadingLevelScene().unregisterUpdateHandler(pTimerHandler);
											increaseLevelAndScenario();
											PandasBattleBaseball.scenesManager
											.changeGame(new GameScene(mActivity));
											// The ad preference defaults to true when unset; the
											// 0.5 s timer lives on the game scene, and the popup
											// is set only if AdvManager.getAdvState() reports true
											// after showAdvAfterNext.
											if (preferences.getBoolean("giveMeAdvPlz", true) && PBBConstants.WITH_ADV) {
												TimerHandler timer = new TimerHandler(0.5f,
														new ITimerCallback() {
															
															@Override
															public void onTimePassed(
																	TimerHandler pTimerHandler) {
																PandasBattleBaseball.advManager.showAdvAfterNext();
																if(AdvManager.getAdvState()) {
																	PandasBattleBaseball.pEngine.getScene().setChildScene(PandasBattleBaseball.scenesManager.getAdvPopupScene(), false, true, true);
																}
															}
														});
												PandasBattleBaseball.scenesManager.getGameScene().registerUpdateHandler(timer);
												
											}
					
										}
									});
							
							PandasBattleBaseball.scenesManager
									.getLoadingLevelScene().registerUpdateHandler(
											loader);

				
							PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager
											.getLoadingLevelScene());
							
						} else {
							// The flags false, true, true draw the parent scene behind the popup
							// but stop its updates and touches.
							PandasBattleBaseball.pEngine.getScene().setChildScene(
									PandasBattleBaseball.scenesManager.getGameCompleteScene(),
									false, true, true);
						}
						
					} else {
						// On a loss, releasing this button only stops and rewinds the defeat
						// track; no scene change happens.
						PandasBattleBaseball.musicManager.getDefeatMusic().pause();
						PandasBattleBaseball.musicManager.getDefeatMusic().seekTo(0);
					}
					
					PandasBattleBaseball.advManager.hideBanner();
					break;
				case TouchEvent.ACTION_MOVE:
					if (isWin) {
						setCurrentTileIndex(1);
					}
					return false;
				default:
					return false;
				}
				return true;
			}
		};
		exitButton = new TiledSprite(554.4f, 223.68f, PandasBattleBaseball.texturesManager.getExitButtonTextureRegion().deepCopy()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					setCurrentTileIndex(1);
					if (isWin) {
						PandasBattleBaseball.musicManager.getVictoryMusic().pause();
						PandasBattleBaseball.musicManager.getVictoryMusic().seekTo(0);
					} else {
						PandasBattleBaseball.musicManager.getDefeatMusic().pause();
						PandasBattleBaseball.musicManager.getDefeatMusic().seekTo(0);
					}
					// The tile reset and the switch to level selection run on fScene's next
					// update, not inside this touch callback.
					fScene.postRunnable(new Runnable() {
						public void run() {
							setCurrentTileIndex(0);
							gotoSelectLevelScene();
						}
					});
					PandasBattleBaseball.advManager.hideBanner();
					break;
				case TouchEvent.ACTION_MOVE:
					setCurrentTileIndex(0);
					return false;
				default:
					return false;
				}
				return true;
			}
		};
		// The three labels share one x; each value text sits on the same row (144, 183.84, 223.68)
		// beside its label.
		float labelX = 93.6f;
		levelTextSprite = new Sprite(labelX, 144,
				PandasBattleBaseball.texturesManager.getLevelTextSpriteRegion());
		scoreTextSprite = new Sprite(labelX, 183.84f,
				PandasBattleBaseball.texturesManager.getScoreTextSpriteRegion());
		highScoreTextSprite = new Sprite(labelX, 223.68f,
				PandasBattleBaseball.texturesManager.getHighScoreTextSpriteRegion());
		levelText = new Text(195.2f, 144,
				PandasBattleBaseball.fontsManager.getFinalFont(), "" + GameState.currentLevelIndex);
		scoreText = new Text(195.2f, 183.84f,
				PandasBattleBaseball.fontsManager.getFinalFont(), "" + score);
		// Example: stored best 500 and score 420 give 500; score 650 gives 650. A missing entry
		// reads as 0.
		if (getHighScoreFromSP()>score) {
			highScore = getHighScoreFromSP();
		} else {
			highScore = score;
		}
		// Records this run's score, win or lose, in the 0-based table from the 1-based GameState
		// indices; calculateCurrentScore sums this table.
		PandasBattleBaseball.getOfScore()[GameState.currentScenarioIndex - 1][GameState.currentLevelIndex - 1] = score;
		highScoreText = new Text(284.80002f, 223.68f,
				PandasBattleBaseball.fontsManager.getFinalFont(), "" + highScore);

		// Order matters: saveScore writes highScore, unlocking uses copies of the indices, and the
		// upload sums the table updated just above.
		if (isWin) {
			saveScore();
			openNextLevelAndScenario();
			nextLevelButton.setCurrentTileIndex(1);
			uploadOFScore();
		}
		// Attach order is draw order: the dimming rectangle goes under everything and the value
		// texts go on top.
		fScene.attachChild(back);
		fScene.attachChild(finalSceneBack);
		fScene.attachChild(finalSceneBack2);
		fScene.attachChild(restartButton);
		fScene.attachChild(nextLevelButton);
		fScene.attachChild(exitButton);
		fScene.attachChild(sceneCaption);
		fScene.attachChild(levelTextSprite);
		fScene.attachChild(scoreTextSprite);
		fScene.attachChild(highScoreTextSprite);
		fScene.attachChild(openFeint);
		fScene.attachChild(levelText);
		fScene.attachChild(scoreText);
		fScene.attachChild(highScoreText);
		fScene.registerTouchArea(restartButton);
		fScene.registerTouchArea(nextLevelButton);
		fScene.registerTouchArea(exitButton);
		fScene.registerTouchArea(openFeint);
		
		if (preferences.getBoolean("giveMeAdvPlz", true) && PBBConstants.WITH_ADV) {
			// Centered on the 800-wide screen by subtracting half the tile width from 400.
			advRemover = new TiledSprite(400 - PandasBattleBaseball.texturesManager.getAdvRemoveRegion().getTileWidth()/2, 354-8.4f, PandasBattleBaseball.texturesManager.getAdvRemoveRegion()) {
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
								final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							switch (pSceneTouchEvent.getAction()) {
							case TouchEvent.ACTION_DOWN:
								setCurrentTileIndex(1);
								break;
							case TouchEvent.ACTION_UP:
								setCurrentTileIndex(0);
								// Both purchase paths run if both build flags are set; the sprite
								// is stored in PandasBattleBaseball.advRemBtn for use elsewhere.
								if (PBBConstants.FOR_GOOGLE_PLAY){
		    						
		    						PandasBattleBaseball.billing.onClick();
		    						
		    					}
		    					
		    					if(PBBConstants.FOR_AMAZON_APP_WORLD){
		    						PurchasingManager.initiatePurchaseRequest(PBBConstants.AMAZON_INAPP_ID);
		    					}
		    					PandasBattleBaseball.advRemBtn = this;
								break;
							case TouchEvent.ACTION_MOVE:
								setCurrentTileIndex(0);
								return false;
							default:
								return false;
							}
							return true;
						}
					};
			fScene.attachChild(advRemover);
			fScene.registerTouchArea(advRemover);
		}
	}
	
	/**
	 * Both indices are 1-based, so this is true only at level LEVELS_COUNT of scenario
	 * SCENARIOS_COUNT.
	 */
	private boolean checkLastGameLevel() {
		return (GameState.currentLevelIndex == PBBConstants.LEVELS_COUNT) && (GameState.currentScenarioIndex == PBBConstants.SCENARIOS_COUNT);
	}
	
	private void gotoSelectLevelScene() {
		// Wraps the scenes manager's select-level Scene in a new SelectLevelScene and registers it
		// as current before the engine shows that Scene.
		PandasBattleBaseball.scenesManager.setCurrentSelectLevelScene(new SelectLevelScene(PandasBattleBaseball.scenesManager.getSelectLevelScene(), mActivity));
		PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getSelectLevelScene());
	}
	
	// Submits the total score only when it beats the user's current leaderboard entry
	private void uploadOFScore(){

		// The submitted value is the sum over every scenario and level, not this level's score
		// alone.
		final Score myScore = new Score(calculateCurrentScore(), null);
		final Leaderboard leaderboard = new Leaderboard("1089587");
		Leaderboard.GetUserScoreCB userScoreCB = new Leaderboard.GetUserScoreCB() {
		        public void onSuccess(Score userScore) {
		          // A null user score means no entry yet, so the total is submitted.
		          if(userScore == null || myScore.score > userScore.score) {
		            myScore.submitTo(leaderboard, new Score.SubmitToCB() {
		              public void onSuccess(boolean newHighScore) {
		               
		              }
		            });
		          }
		        }
		      };
		      // Without a current user, nothing is queried or submitted.
		      if(OpenFeint.getCurrentUser() != null) {
		        leaderboard.getUserScore(OpenFeint.getCurrentUser(), userScoreCB);
		      }
	}
	
	/**
	 * Example: at level LEVELS_COUNT of scenario 2 this moves to level 1 of scenario 3; in the
	 * last scenario the level wraps to 1 and the scenario stays.
	 */
	private void increaseLevelAndScenario() {
		if (GameState.currentLevelIndex == PBBConstants.LEVELS_COUNT) {
			GameState.currentLevelIndex = 1;
			if (GameState.currentScenarioIndex < PBBConstants.SCENARIOS_COUNT)
				GameState.currentScenarioIndex++;
		} else {
			GameState.currentLevelIndex++;
		}
	}
	
	private void openNextLevelAndScenario() {
		// Computes the same successor as increaseLevelAndScenario, but on copies, so GameState
		// still names the finished level for restart and score keys.
		int tempCurrentLevel = GameState.currentLevelIndex;
		int tempCurrentScenario = GameState.currentScenarioIndex;
		if (GameState.currentLevelIndex == PBBConstants.LEVELS_COUNT) {
			tempCurrentLevel = 1;
			if (GameState.currentScenarioIndex < PBBConstants.SCENARIOS_COUNT)
				tempCurrentScenario++;
		} else {
			tempCurrentLevel++;
		}
		SelectScenarioScene.setLevelLoadingScreen(tempCurrentScenario);
		SharedPreferences prefs = mActivity.getSharedPreferences("Pbb_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Example: finishing the last level of scenario 1 writes "level2-1" and
		// "isScenarioTwoOpened"; scenario 1 and values above 6 set no scenario flag.
		editor.putBoolean("level"+tempCurrentScenario+"-"+tempCurrentLevel, true);
		if (tempCurrentLevel == 1) {
			switch (tempCurrentScenario) {
			case 2:
				editor.putBoolean("isScenarioTwoOpened", true);
				break;
			case 3:
				editor.putBoolean("isScenarioThreeOpened", true);
				break;
			case 4:
				editor.putBoolean("isScenarioFourOpened", true);
				break;
			case 5:
				editor.putBoolean("isScenarioFiveOpened", true);
				break;
			case 6:
				editor.putBoolean("isScenarioSixOpened", true);
				break;
			}
		}
		// commit writes synchronously, so the unlock is stored before any button can load the next
		// level.
		editor.commit();
	}
	
	private void saveScore() {

		SharedPreferences prefs = mActivity.getSharedPreferences("Pbb_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// The key "highScore<scenario>-<level>" matches getHighScoreFromSP, so the best score read
		// next time is the value written here.
		editor.putInt("highScore"+GameState.currentScenarioIndex+"-"+GameState.currentLevelIndex, highScore);
		editor.commit();
	}
	
	private int getHighScoreFromSP() {
		final SharedPreferences preferences = mActivity.getSharedPreferences("Pbb_prefs", Context.MODE_PRIVATE);
		// Returns 0 when no entry exists, so a first play's score becomes the best.
		return preferences.getInt("highScore"+GameState.currentScenarioIndex+"-"+GameState.currentLevelIndex, 0);
	}
	
	private int calculateCurrentScore() {
		int mScore = 0;
		// Each table entry holds the latest recorded score for that level, not its best, so the
		// total can fall after a worse replay.
		for(int i=0; i<PBBConstants.SCENARIOS_COUNT; i++) {
			for(int j = 0; j<PBBConstants.LEVELS_COUNT; j++) {
				mScore+=PandasBattleBaseball.getOfScore()[i][j];
			}
		}
		return mScore;
	}
}
