package app.viewmodel;

/**
 * The extras handed to a view model factory when it creates a view model.
 */
public class CreationExtras {
}
