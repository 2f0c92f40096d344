package callback;

/**
 * The call-show overlay's controls: answer, hang up, or close the overlay only.
 */
public interface PlaybackCallback {
    void onAnswer();

    void onHangup();

    void onClose();
}
