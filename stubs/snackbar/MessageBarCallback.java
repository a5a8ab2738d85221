// Stands in for Material's SnackbarManager.Callback (package-private there).
package snackbar;

public interface MessageBarCallback {
    void show();

    void dismiss(int event);
}
