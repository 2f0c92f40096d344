package mvpcontract;

/**
 * Marker for the model side of the MVP contract.
 */
public interface BaseModel2 {
}
