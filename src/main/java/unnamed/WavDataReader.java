package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WavDataReader extends StreamFormat.Entry {

	public WavDataReader(ByteSource data, StreamFormat.Layout layout, int  sampleIndex) throws IOException
	{
		ByteBuffer byteBuffer = ByteBuffer.allocate(8);
		byteBuffer.order(layout.closed ? ByteOrder.BIG_ENDIAN: ByteOrder.LITTLE_ENDIAN);

		// Reads the value 44 bytes past the start of the indexed entry
		super.position = data.read(byteBuffer, layout.totalLength + sampleIndex * layout.pendingCount + 44L);
	}
}
