// Stand-in for Firebase encoders' DataEncoder, the type of TransportBackend's encoder.
package codec;

public interface PayloadEncoder {
}
