// Stand-in for Firebase encoders' JSON DataEncoder, as MultiTask's CCT upload writes a request body with it.
package json;

public abstract class JsonPayloadEncoder implements codec.PayloadEncoder {
    public abstract void encode(Object value, java.io.Writer writer) throws java.io.IOException;
}
