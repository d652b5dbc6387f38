/*
 * Decodes a symbol from a BitMatrix by finding run-length codewords row by row in vertical layers
 * and then voting on each cell. decodeWithSearch scans edge layers from the leftTop and leftBottom
 * points and merges them into a LayeredMatrix. It then fills the inner layers by searching near x
 * positions predicted from neighbouring codewords. buildCountGrid tallies values per row and
 * layer, adjustSize adds a vote for the implied size in cell [0][1], and scanMatrix keeps each
 * cell's top values. tryCorrections then steps through tied candidates, feeding each choice to the
 * shared ErrorCorrector through decodeBits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Formatter;
import java.util.List;

public final class MatrixDecoder2 {
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    /**
     * Largest base that decodeMessage accepts.
     */
    public static final int MAX_BITS = 512;
    /**
     * A single instance shared by every decodeMessage call.
     */
    public static final ErrorCorrector decoder = new ErrorCorrector();

    /**
     * The grid has one row per matrix row and columnCount + 2 columns, so layer 0 and layer
     * columnCount + 1 sit beside the inner columns.
     */
    public static FrequencyCounter[][] buildCountGrid(final LayeredMatrix layeredMatrix) {
        final FrequencyCounter[][] counters = new FrequencyCounter[layeredMatrix.getRowCount()][layeredMatrix.getColumnCount() + 2];
        for (int row = 0; row < counters.length; row++) {
            for (int col = 0; col < counters[row].length; col++) {
                counters[row][col] = new FrequencyCounter();
            }
        }

        // The index starts at -1 and is incremented before the null check, so a null layer still
        // uses up its column and later layers stay aligned.
        int layerIndex = -1;
        for (final PointColumn layer : layeredMatrix.getLayers()) {
            layerIndex++;
            if (layer == null) {
                continue;
            }
            for (final Codeword point : layer.getPoints()) {
                if (point == null) {
                    continue;
                }
                // getIndex selects the grid row, so a codeword whose index is -1 cannot be placed.
                if (point.getIndex() == -1) {
                    continue;
                }
                counters[point.getIndex()][layerIndex].increment(point.getValue());
            }
        }
        return counters;
    }

    /**
     * The implied size is columnCount * rowCount minus capacityOf(layerCount); for example, 3
     * columns, 10 rows and 2 layers give 30 - 8 = 22. If cell [0][1] has no votes, that size must
     * lie in 1..928 or NotFoundException is thrown, and it becomes the only vote. If the cell's
     * first top value differs, one vote is added, which can create a tie that tryCorrections
     * explores.
     */
    public static void adjustSize(final LayeredMatrix matrix, final FrequencyCounter[][] counters) throws NotFoundException {
        final int[] size = counters[0][1].getMostFrequent();
        final int totalBits = matrix.getColumnCount() * matrix.getRowCount();
        final int bits = totalBits - capacityOf(matrix.getLayerCount());

        if (size.length == 0) {
            if (bits < 1 || bits > 928) {
                throw NotFoundException.getNotFoundInstance();
            }
            counters[0][1].increment(bits);
        } else if (size[0] != bits) {
            counters[0][1].increment(bits);
        }
    }

    /**
     * Equals 2^(layers+1): 0 layers give 2 and 2 layers give 8.
     */
    public static int capacityOf(final int layers) {
        return 2 << layers;
    }

    /**
     * Scans rows from the origin downward, then upward again from the origin, so the origin row is
     * scanned twice. Each pattern found moves the start x to its near edge (where the scan meets it)
     * for the next row. Every row is searched across the full matrix width.
     */
    public static EdgeColumn scanSide(final BitMatrix matrix, final BoundingBox area, final ResultPoint origin, final boolean forward, final int minWidth, final int maxWidth) {
        final EdgeColumn layer = new EdgeColumn(area, forward);
        for (int direction = 0; direction < 2; direction++) {
            final int factor = direction == 0 ? 1 : -1;
            int offsetX = (int) origin.getX();
            int offsetY = (int) origin.getY();
            while (offsetY <= area.getMaxRow() && offsetY >= area.getMinRow()) {
                final Codeword point = findPattern(matrix, 0, matrix.getWidth(), forward, offsetX, offsetY, minWidth, maxWidth);
                if (point != null) {
                    // A row with no pattern leaves offsetX where it was.
                    layer.addPoint(offsetY, point);
                    if (forward) {
                        offsetX = point.getStart();
                    } else {
                        offsetX = point.getEnd();
                    }
                }
                offsetY += factor;
            }
        }
        return layer;
    }

    /**
     * Predicts a start x for searching the layer numbered currentRow. direction is +1 when
     * trailing, so the neighbour checked is currentRow - 1; otherwise it is currentRow + 1. A
     * neighbour's codeword gives its start when trailing and its end otherwise, while a codeword
     * in the same layer gives the opposite edge.
     */
    public static int findBestValue(final LayeredMatrix matrix, int currentRow, final int offsetX, final boolean trailing) {
        final int direction = trailing ? 1 : -1;
        Codeword adjacentPoint = null;

        if (isValidRow(matrix, currentRow - direction)) {
            adjacentPoint = matrix.getLayer(currentRow - direction).getPoint(offsetX);
        }
        if (adjacentPoint != null) {
            if (trailing) {
                return adjacentPoint.getStart();
            } else {
                return adjacentPoint.getEnd();
            }
        }

        // Reached only when the neighbour has no codeword at offsetX.
        adjacentPoint = matrix.getLayer(currentRow).getNearestPoint(offsetX);
        if (adjacentPoint != null) {
            if (trailing) {
                return adjacentPoint.getEnd();
            } else {
                return adjacentPoint.getStart();
            }
        }
        // Next, any codeword near offsetX in the neighbour layer.
        if (isValidRow(matrix, currentRow - direction)) {
            adjacentPoint = matrix.getLayer(currentRow - direction).getNearestPoint(offsetX);
        }
        if (adjacentPoint != null) {
            if (trailing) {
                return adjacentPoint.getStart();
            } else {
                return adjacentPoint.getEnd();
            }
        }

        // Walks away one layer at a time and uses the first non-null codeword, shifted by step
        // codeword widths. step is 0 for the first layer walked. For example, trailing with step
        // 1, start 40 and end 57 gives 40 + 1*1*(40 - 57) = 23.
        int step = 0;
        while (true) {
            currentRow -= direction;
            if (!isValidRow(matrix, currentRow)) {
                break;
            }
            for (final Codeword otherPoint : matrix.getLayer(currentRow).getPoints()) {
                if (otherPoint != null) {
                    return (trailing ? otherPoint.getStart() : otherPoint.getEnd()) + direction * step * (otherPoint.getStart() - otherPoint.getEnd());
                }
            }
            step++;
        }
        // No codeword was found in any layer reached, so fall back to the detector's min column
        // when trailing and its max column otherwise.
        final BoundingBox area = matrix.getDetector();
        return trailing ? area.getMinColumn() : area.getMaxColumn();
    }

    /**
     * The bounds come from getColumnCount: indexes 0 to columnCount + 1 pass, the same range
     * buildCountGrid gives its columns.
     */
    public static boolean isValidRow(final LayeredMatrix matrix, final int row) {
        return row >= 0 && row <= matrix.getColumnCount() + 1;
    }

    /**
     * Returns null when both sides are missing or commonPoint rejects them. Otherwise the shared
     * BoundsInfo is paired with the combination of each side's computeBounds box, either of which
     * may be null.
     */
    public static LayeredMatrix combineSides(final EdgeColumn leftSide, final EdgeColumn rightSide) throws NotFoundException, FormatException2 {
        if (leftSide == null && rightSide == null) {
            return null;
        }
        final BoundsInfo sameDimensions = commonPoint(leftSide, rightSide);
        if (sameDimensions == null) {
            return null;
        }

        final BoundingBox left = computeBounds(leftSide);
        final BoundingBox right = computeBounds(rightSide);
        final BoundingBox bounds = BoundingBox.combine(left, right);

        return new LayeredMatrix(sameDimensions, bounds);
    }

    /**
     * Prefers the left side's bounds and uses the right's only when the left has none. The sides
     * are rejected only if offset, count and total all differ; agreement on any one of them keeps
     * the left bounds.
     */
    public static BoundsInfo commonPoint(final EdgeColumn leftSide, final EdgeColumn rightSide) {
        BoundsInfo sameDimensions = null;
        if (leftSide != null) {
            sameDimensions = leftSide.getBounds();
        }
        if (sameDimensions != null) {
            if (rightSide != null) {
                final BoundsInfo other = rightSide.getBounds();
                if (other != null && sameDimensions.getOffset() != other.getOffset() && sameDimensions.getCount() != other.getCount() && sameDimensions.getTotal() != other.getTotal()) {
                    return null;
                }
            }
        } else if (rightSide != null) {
            sameDimensions = rightSide.getBounds();
        }
        return sameDimensions;
    }

    /**
     * Splits value into runs of equal bits, starting at the least significant bit with a run of
     * zeros. Runs fill counts from index 7 down to 0, so counts[7] holds the trailing zero bits,
     * or 0 if the lowest bit is 1. Returns once a ninth run begins.
     */
    public static int[] bitsToCounts(int value) {
        int bit = 0;
        int index = 7;
        final int[] counts = new int[8];

        while (true) {
            if ((value & 1) != bit) {
                index--;
                if (index < 0) {
                    return counts;
                }
                bit = value & 1;
            }
            counts[index]++;
            value >>= 1;
        }
    }

    public static int bitsChecksum(int value) {
        return mod9Checksum(bitsToCounts(value));
    }

    /**
     * Alternating sum of the even-indexed counts plus 9, taken mod 9. For example, 3, 1, 2 and 1
     * at indexes 0, 2, 4 and 6 give (3 - 1 + 2 - 1 + 9) % 9 = 3. The +9 keeps the result
     * non-negative while the sum is at least -9.
     */
    public static int mod9Checksum(final int[] counts) {
        return (counts[0] - counts[2] + counts[4] - counts[6] + 9) % 9;
    }

    public static BoundingBox computeBounds(final EdgeColumn side) throws NotFoundException, FormatException2  {
        if (side == null) {
            return null;
        }

        final int[] counts = side.getCounts();
        if (counts == null) {
            return null;
        }

        final int max = maxValue(counts);
        // start adds max for each leading zero count plus the shortfall of the first non-zero
        // count. For example, counts {0, 0, 2, 3} give max 3 and start 3 + 3 + 1 = 7, while end,
        // taken from the back, is 3 - 3 = 0.
        int start = 0;
        int end = 0;
        for (final int count : counts) {
            start += max - count;
            if (count > 0) {
                break;
            }
        }

        int index = 0;
        final Codeword[] points = side.getPoints();
        // Each leading null point cancels one unit of start, stopping at 0 or at the first
        // non-null point; the trailing loop below does the same for end.
        while (start > 0 && points[index] == null) {
            start--;
            index++;
        }

        for (int i = counts.length - 1; i >= 0; i--) {
            end += max - counts[i];
            if (counts[i] > 0) {
                break;
            }
        }

        index = points.length - 1;
        while (end > 0 && points[index] == null) {
            end--;
            index--;
        }

        return side.getBuilder().build(start, end, side.getCenter());
    }

    /**
     * Grid column col + 1 holds matrix column col, because column 0 belongs to the left edge
     * layer. Each cell becomes an erasure if it has no votes, a fixed value if it has one top
     * value, or a list of tied candidates.
     */
    public static DecoderResult scanMatrix(final LayeredMatrix layeredMatrix) throws FormatException2, ChecksumException, NotFoundException {
        final FrequencyCounter[][] matrix = buildCountGrid(layeredMatrix);
        // Must run before the vote loop so that cell [0][1] already carries its extra size vote.
        adjustSize(layeredMatrix, matrix);

        Collection<Integer> uncorrectable = new ArrayList<>();
        final int[] corrected = new int[layeredMatrix.getRowCount() * layeredMatrix.getColumnCount()];
        List<int[]> correctable = new ArrayList<>();
        Collection<Integer> correctableIdx = new ArrayList<>();

        for (int row = 0; row < layeredMatrix.getRowCount(); row++) {
            for (int col = 0; col < layeredMatrix.getColumnCount(); col++) {
                final int[] elements = matrix[row][col + 1].getMostFrequent();
                // Flat index row by row; with 3 columns, row 2 col 1 gives 7. Erasure positions
                // stay 0 in corrected.
                final int idx = row * layeredMatrix.getColumnCount() + col;
                if (elements.length == 0) {
                    uncorrectable.add(idx);
                } else if (elements.length == 1) {
                    corrected[idx] = elements[0];
                } else {
                    correctableIdx.add(idx);
                    correctable.add(elements);
                }
            }
        }
        final int[][] correctableArr = new int[correctable.size()][];
        for(int i = 0; i < correctableArr.length; i++) {
            correctableArr[i] = correctable.get(i);
        }
        return tryCorrections(layeredMatrix.getLayerCount(), corrected, PatternUtils.toIntArray(uncorrectable), PatternUtils.toIntArray(correctableIdx), correctableArr);
    }

    /**
     * indexes works like an odometer over the tied candidates. Each try writes the current choice
     * for every tied position into bits, which is modified in place, and returns the first
     * decodeBits success. After a ChecksumException, the first position with untried candidates
     * advances and the positions before it reset. For example, two ties of 2 give [0,0], [1,0],
     * [0,1], [1,1]. Having no ties, running out of combinations or using up 100 tries throws;
     * FormatException2 is not caught.
     */
    public static DecoderResult tryCorrections(int layerCount, int[] bits, final int[] uncorrectable, final int[] validIdx, final int[][] valid) throws FormatException2, ChecksumException {
        int tries = 100;
        final int[] indexes = new int[validIdx.length];
        for (; tries-- > 0;) {
            for (int i = 0; i < validIdx.length; i++) {
                bits[validIdx[i]] = valid[i][indexes[i]];
            }
            try {
                return decodeBits(bits, layerCount, uncorrectable);
            } catch (final ChecksumException ignored) {
            }

            if (validIdx.length == 0) {
                throw ChecksumException.getChecksumInstance();
            }
            for (int i = 0; i < validIdx.length; i++) {
                if (indexes[i] < valid[i].length - 1) {
                    indexes[i]++;
                    break;
                } else {
                    indexes[i] = 0;
                    if (i == validIdx.length - 1) {
                        throw ChecksumException.getChecksumInstance();
                    }
                }
            }
        }
        throw ChecksumException.getChecksumInstance();
    }

    /**
     * base is 2^(layerCount+1), the same as capacityOf(layerCount). Correction runs before
     * validateBits, which may rewrite bits[0] before CodewordDecoder reads the array.
     */
    public static DecoderResult decodeBits(int[] bits, final int layerCount, final int[] uncorrectable) throws FormatException2, ChecksumException {
        if (bits.length == 0) {
            throw FormatException2.getFormatInstance();
        }
        final int base = 1 << (1 + layerCount);
        final int correctedBits = decodeMessage(bits, uncorrectable, base);
        validateBits(bits, base);

        final DecoderResult result = CodewordDecoder.create(bits, String.valueOf(layerCount));
        result.setErrorsCorrected(correctedBits);
        result.setErasures(uncorrectable.length);
        return result;
    }

    /**
     * Rejects more than base / 2 + 3 erasures (base 8 allows up to 7) and any base outside
     * 0..MAX_BITS. A null uncorrectable array skips the erasure check. The decoder's return value
     * is recorded by decodeBits as errors corrected.
     */
    public static int decodeMessage(final int[] bits, final int[] uncorrectable, final int base) throws ChecksumException {
        if (uncorrectable != null) {
            if (uncorrectable.length > base / 2 + 3) {
                throw ChecksumException.getChecksumInstance();
            }
        }
        if (base < 0 || base > MAX_BITS) {
            throw ChecksumException.getChecksumInstance();
        }
        return decoder.decode(bits, base, uncorrectable);
    }

    /**
     * Returns -1 for an empty array.
     */
    public static int maxValue(final int[] counts) {
        int max = -1;
        for (final int count : counts) {
            max = Math.max(max, count);
        }
        return max;
    }

    /**
     * Rejects arrays shorter than 4, and a bits[0] larger than the array length. When bits[0] is
     * 0, it is filled in: 20 values with base 8 give 20 - 8 = 12, and base 20 or more is rejected.
     */
    public static void validateBits(final int[] bits, final int base) throws FormatException2 {
        if (bits.length < 4) {
            throw FormatException2.getFormatInstance();
        }
        final int bytes = bits[0];
        if (bytes > bits.length) {
            throw FormatException2.getFormatInstance();
        }
        if (bytes == 0) {
            if (base >= bits.length) {
                throw FormatException2.getFormatInstance();
            }
            bits[0] = bits.length - base;
        }
    }

    public static DecoderResult decodeWithSearch(final BitMatrix matrix, final ResultPoint leftTop, final ResultPoint rightTop, final ResultPoint leftBottom, final ResultPoint rightBottom, int minWidth, int maxWidth) throws NotFoundException, FormatException2, ChecksumException {
        EdgeColumn left = null;
        EdgeColumn right = null;
        BoundingBox bounds = new BoundingBox(matrix, leftTop, rightTop, leftBottom, rightBottom);
        LayeredMatrix matrixInfo = null;
        // Runs at most two passes. If the first pass's detector box reaches above or below the
        // current bounds, the edges are rescanned within that box. Otherwise, or on the second
        // pass, the bounds are applied and the loop ends.
        for (int pass = 0; pass < 2; pass++) {
            if (leftTop != null) {
                left = scanSide(matrix, bounds, leftTop, true, minWidth, maxWidth);
            }
            if (leftBottom != null) {
                right = scanSide(matrix, bounds, leftBottom, false, minWidth, maxWidth);
            }
            matrixInfo = combineSides(left, right);
            if (matrixInfo == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            if (pass == 0 && matrixInfo.getDetector() != null && (matrixInfo.getDetector().getMinRow() < bounds.getMinRow() || matrixInfo.getDetector().getMaxRow() > bounds.getMaxRow())) {
                bounds = matrixInfo.getDetector();
            } else {
                matrixInfo.applyDetector(bounds);
                break;
            }
        }

        // Edge layers sit at 0 and columnCount + 1, so layerCount here is the right edge's index.
        final int layerCount = matrixInfo.getColumnCount() + 1;
        matrixInfo.setLayer(0, left);
        matrixInfo.setLayer(layerCount, right);
        // Without a left side, layers are visited from the right: layerRef runs from layerCount -
        // 1 down to 0.
        final boolean leftToRight = left != null;
        for (int layerIdx = 1; layerIdx <= layerCount; layerIdx++) {
            final int layerRef = leftToRight ? layerIdx : layerCount - layerIdx;
            if (matrixInfo.getLayer(layerRef) == null) {
                // A missing slot at either end becomes an EdgeColumn, marked as left when its
                // index is 0; inner slots become plain PointColumns.
                final PointColumn layer = layerRef == 0 || layerRef == layerCount ? new EdgeColumn(bounds, layerRef == 0) : new PointColumn(bounds);
                matrixInfo.setLayer(layerRef, layer);
                int lastValidX = -1;
                for (int row = bounds.getMinRow(); row <= bounds.getMaxRow(); row++) {
                    int startX = findBestValue(matrixInfo, layerRef, row, leftToRight);
                    // A predicted x outside 0..maxColumn is replaced by the last x that found a
                    // codeword in this layer, and rows before the first success are skipped.
                    if (startX < 0 || startX > bounds.getMaxColumn()) {
                        if (lastValidX == -1) {
                            continue;
                        }
                        startX = lastValidX;
                    }
                    final Codeword point = findPattern(matrix, bounds.getMinColumn(), bounds.getMaxColumn(), leftToRight, startX, row, minWidth, maxWidth);
                    if (point != null) {
                        layer.addPoint(row, point);
                        lastValidX = startX;
                        // Each codeword found widens minWidth and maxWidth by its getPosition for
                        // the rest of the search.
                        minWidth = Math.min(minWidth, point.getPosition());
                        maxWidth = Math.max(maxWidth, point.getPosition());
                    }
                }
            }
        }
        return scanMatrix(matrixInfo);
    }

    /**
     * Counts 8 alternating runs from startX, starting with black when scanning left to right and
     * white otherwise. A wrong-coloured first pixel leaves counts[0] at 0. Returns the counts if
     * all 8 runs ended, or if the seventh index is in progress with x exactly at maxX (left to
     * right) or minX (right to left); otherwise returns null.
     */
    public static int[] collectRun(final BitMatrix matrix, final int minX, final int maxX, final boolean leftToRight, final int startX, final int y) {
        final int[] counts = new int[8];
        int x = startX;
        final int factor = leftToRight ? 1 : -1;
        boolean black = leftToRight;
        int i = 0;
        while ((leftToRight && x < maxX || !leftToRight && x >= minX) && i < 8) {
            if (matrix.get(x, y) == black) {
                counts[i]++;
                x += factor;
            } else {
                i++;
                black = !black;
            }
        }
        if (i == 8 || (leftToRight && x == maxX || !leftToRight && x == minX) && i == 7) {
            return counts;
        }
        return null;
    }

    /**
     * Snaps startX to a run edge. With black true it steps left over black pixels, then right over
     * white ones, landing on the run's first black pixel; with black false the directions and
     * colours swap. If a walk is still on a matching pixel more than 2 pixels from startX, startX
     * is returned unchanged.
     */
    public static int scanForTransition(final BitMatrix matrix, final int minX, final int maxX, boolean black, final int startX, final int y) {
        int step = black ? -1 : 1;
        int x = startX;
        for (int i = 0; i < 2; i++) {
            while ((black && x >= minX || !black && x < maxX) && black == matrix.get(x, y)) {
                if (Math.abs(startX - x) > 2) {
                    return startX;
                }
                x += step;
            }
            step = -step;
            black = !black;
        }
        return x;
    }

    /**
     * Backward runs end at start and forward runs begin there. Backward counts are reversed in
     * place with a three-XOR swap, so {1,2,...,8} becomes {8,...,1} and both directions are read
     * in the same order.
     */
    public static Codeword findPattern(final BitMatrix matrix, final int minX, final int maxX, final boolean positive, final int startX, final int y, final int minWidth, final int maxWidth) {
        final int start = scanForTransition(matrix, minX, maxX, positive, startX, y);
        final int[] counts = collectRun(matrix, minX, maxX, positive, start, y);
        if (counts == null) {
            return null;
        }

        int end;
        int begin;
        final int total = PatternUtils.sum(counts);
        if (positive) {
            end = start + total;
            begin = start;
        } else {
            end = start;
            begin = start - total;
            for (int i = 0; i < counts.length >> 1; i++) {
                counts[i] ^= counts[counts.length - 1 - i];
                counts[counts.length - 1 - i] = counts[i] ^ counts[counts.length - 1 - i];
                counts[i] = counts[i] ^ counts[counts.length - 1 - i];
            }
        }
        if (!isWithinRange(total, minWidth, maxWidth)) {
            return null;
        }
        // A pattern whose value PatternUtils.indexOfValue cannot find (-1) is dropped; otherwise
        // the Codeword gets the bitsChecksum of the pattern and that index.
        final int bits = PatternConverter.toValue(counts);
        final int value = PatternUtils.indexOfValue(bits);

        if (value == -1) {
            return null;
        } else {
            final int checksum = bitsChecksum(bits);
            return new Codeword(begin, end, checksum, value);
        }
    }

    /**
     * Allows 2 units of slack on each side: minWidth 17 and maxWidth 20 accept 15 to 22.
     */
    public static boolean isWithinRange(final int value, final int minWidth, final int maxWidth) {
        return minWidth - 2 <= value && value <= maxWidth + 2;
    }

    /**
     * Prints one line per row. Empty cells are 8 spaces, the same width as a %4d(%2d) cell, which
     * shows the first top value and its count.
     */
    public static String toDebugString(final FrequencyCounter[][] counters) {
        final Formatter formatter = new Formatter();

        for (int row = 0; row < counters.length; row++) {
            formatter.format("Row %2d: ", row);
            for (int col = 0; col < counters[row].length; col++) {
                final FrequencyCounter counter = counters[row][col];
                if (counter.getMostFrequent().length == 0) {
                    formatter.format("        ");
                } else {
                    formatter.format("%4d(%2d)", counter.getMostFrequent()[0], counter.getCount(counter.getMostFrequent()[0]));
                }
            }
            formatter.format("%n");
        }
        final String res = formatter.toString();
        formatter.close();
        return res;
    }
}
