/*
 * Runnable that forwards run to the wrapped action; GameOverDialog.hide uses it to call the
 * caller's callback.
 */
package app.ui;

final class RunnableWrapper implements Runnable {
	final Runnable action;
	
	RunnableWrapper(final Runnable action) {
		super();
		this.action = action;
	}

	@Override
	public final void run() {
		action.run();
	}
}
