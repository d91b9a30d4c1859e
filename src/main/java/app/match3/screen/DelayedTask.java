package app.match3.screen;

/**
 * The owner's type depends on taskId: ButtonListener for 0 to 2, LoadingScreen for 3,
 * BoardTileListener otherwise. A mismatch throws ClassCastException.
 */
final class DelayedTask implements Runnable {
	public final int taskId;

	@Override
	public final void run () {
		switch (this.taskId) {
			// restore false makes show start the score at 0 and place the HUD without sliding.
			case 0: {
				((ButtonListener)this.owner).owner.game.showInterstitialAd();
				((ButtonListener)this.owner).owner.resetIdle();
				((ButtonListener)this.owner).owner.restore = false;
				((ButtonListener)this.owner).owner.show();
				break;
			}
			case 1: {
				GameplayScreen.endRound(((ButtonListener)this.owner).owner, false);
				break;
			}
			case 2: {
				((ButtonListener)this.owner).owner.game.showInterstitialAd();
				((ButtonListener)this.owner).owner.restore = false;
				((ButtonListener)this.owner).owner.show();
				break;
			}
			// Switch away before disposing this screen's resources.
			case 3: {
				((LoadingScreen)this.owner).game.setScreen(((LoadingScreen)this.owner).game.mainMenuScreen);
				((LoadingScreen)this.owner).dispose();
				break;
			}
			default: {
				LevelSelectScreen.advancePage(((BoardTileListener)this.owner).screen);
				((BoardTileListener)this.owner).screen.skipAnimation = true;
				((BoardTileListener)this.owner).screen.showHeader = false;
				((BoardTileListener)this.owner).screen.show();
			}
		}
	}

	final Object owner;

	public DelayedTask (Object owner, int taskId) {
		this.taskId = taskId;
		this.owner = owner;
	}
}
