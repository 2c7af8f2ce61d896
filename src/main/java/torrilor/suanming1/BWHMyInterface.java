package torrilor.suanming1;

/**
 * Called back when a reward video has been watched to its end.
 */
public interface BWHMyInterface {
    /**
     * Takes no arguments, so one implementation cannot tell which video ended.
     */
    void sayYourName();
}
