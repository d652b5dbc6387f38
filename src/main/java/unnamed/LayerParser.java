/*
 * Reads the fields of one layer object from a JSON reader into a ShapeGroup: the name, the hidden
 * flag and an array of shapes, each one parsed by ShapeContentParser.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LayerParser {

    public static final JsonReader2.JsonReaderOptions layerKeys = JsonReader2.JsonReaderOptions.of("nm", "hd", "it");

    public static ShapeGroup parseLayers(JsonReader2 reader, ParserLog log) throws IOException {
        String name = null;
        boolean hidden = false;
        List<Shape> shapes = new ArrayList<>();

        // Reads names until the current object ends, so the caller opens and closes that object.
        // Keys that are absent leave a null name and hidden set to false.
        while (reader.hasNext()) {
            switch (reader.selectName(layerKeys)) {
            case 0:
                name = reader.nextString();
                break;
            case 1:
                hidden = reader.nextBoolean();
                break;
            case 2:
                reader.beginArray();
                while (reader.hasNext()) {
                    Shape shape = ShapeContentParser.parseShape(reader, log);
                    // Shapes that the parser returns as null are dropped.
                    if (shape != null) {
                        shapes.add(shape);
                    }
                }
                reader.endArray();
                break;
            default:
                reader.skipValue();
            }
        }
        return new ShapeGroup(name, shapes, hidden);
    }
}
