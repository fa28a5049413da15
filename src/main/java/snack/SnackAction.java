package snack;

/** An action a snack message may carry; SnackConfig and SnackBar only hold it. */
public interface SnackAction {
}
