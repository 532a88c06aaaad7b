package d.a;

/**
 * Accessors p0 implements for the MessageObject columns.
 */
public interface q0 {

    boolean realmGet$isSend();

    long realmGet$dateTime();

    String realmGet$chatContent();

    int realmGet$type();

    long realmGet$userOwn();

    int realmGet$emoji();

}
