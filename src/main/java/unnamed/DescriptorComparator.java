/*
 * Totally orders descriptors for stable display. Each pair is first compared by rank and name
 * through RankComparator; only ties go on to kind-specific checks. Fields compare by rendered
 * type. Callables compare by dispatch receiver, parameter types and count, type-parameter bounds
 * and count, then ChainLink kind. Classes compare by kind, then fun flag. Remaining ties fall back
 * to the full rendered descriptor, then the owning container's name. Every type comparison works
 * on strings from the shared formatter.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/** A helper class for ordering descriptors. */
public class DescriptorComparator implements Comparator<Descriptor> {
  /**
   * Holds no per-call state, so one shared instance serves every sort.
   */
  public static final DescriptorComparator INSTANCE = new DescriptorComparator();

  /**
   * Renders without the defined-in part, with enhanced types, parameter names unless empty and all
   * modifiers; these strings are the sort keys below.
   */
  public static final DescriptorFormatter formatter = DescriptorFormatter.DEFAULT.withOptions(
      new Function1<RendererOptions, Unit>() {
        @Override public Unit invoke(RendererOptions c) {
          c.setWithDefinedIn(false);
          c.setEnhancedTypes(true);
          c.setParameterNamePolicy(ParameterNamePolicy.UNLESS_EMPTY);
          c.setModifierFilter(ModifierSet.ALL);
          return Unit.INSTANCE;
        }
      }
  );

  @Override public int compare(Descriptor from, Descriptor to) {
    // A non-null result means rank or name already decides, or both descriptors are special; null
    // means same rank and same name.
    Integer rankSignum = RankComparator.compareFast(from, to);
    if (rankSignum != null) {
      return rankSignum;
    }

    if (from instanceof FieldDescriptor && to instanceof FieldDescriptor) {
      FieldDescriptor a = (FieldDescriptor) from;
      FieldDescriptor b = (FieldDescriptor) to;
      DescriptorFormatter formatter = DescriptorComparator.formatter;
      int typeOrdering = formatter.formatType(a.getType()).compareTo(formatter.formatType(b.getType()));
      if (typeOrdering != 0) return typeOrdering;
    } else if (from instanceof CallableDescriptor && to instanceof CallableDescriptor) {
      CallableDescriptor a = (CallableDescriptor) from;
      CallableDescriptor b = (CallableDescriptor) to;

      // Compare the receiver types
      ReceiverParameterDescriptor aReceiverParam = a.getDispatchReceiverParameter();
      ReceiverParameterDescriptor bReceiverParam = b.getDispatchReceiverParameter();
      if (aReceiverParam != null && bReceiverParam != null) {
        int receiverTypeOrdering = formatter.formatType(aReceiverParam.getType())
            .compareTo(formatter.formatType(bReceiverParam.getType()));
        if (receiverTypeOrdering != 0) return receiverTypeOrdering;
      } else if (aReceiverParam != null || bReceiverParam != null) {
        // A callable without a dispatch receiver sorts before one with a receiver.
        return aReceiverParam == null ? -1 : 1;
      }

      // Compare the parameter types
      List<ValueParameterDescriptor> aValueParams = a.getValueParameters();
      List<ValueParameterDescriptor> bValueParams = b.getValueParameters();

      // Matching positions are compared first; if all match, the shorter list wins, e.g. (Int)
      // against (Int, String) ties in the loop, then 1 - 2 = -1 puts the one-parameter version
      // first.
      for (int i = 0; i < Math.min(aValueParams.size(), bValueParams.size()); i++) {
        int paramOrdering = formatter.formatType(aValueParams.get(i).getType())
            .compareTo(formatter.formatType(bValueParams.get(i).getType()));
        if (paramOrdering != 0) return paramOrdering;
      }

      int parameterDifference = aValueParams.size() - bValueParams.size();
      if (parameterDifference != 0) return parameterDifference;

      // Compare type parameter bounds
      List<TypeParameterDescriptor> aTypeParams = a.getTypeParameters();
      List<TypeParameterDescriptor> bTypeParams = b.getTypeParameters();

      for (int i = 0; i < Math.min(aTypeParams.size(), bTypeParams.size()); i++) {
        List<KotlinType> aUpperBounds = aTypeParams.get(i).getUpperBounds();
        List<KotlinType> bUpperBounds = bTypeParams.get(i).getUpperBounds();

        int upperBoundDifference = aUpperBounds.size() - bUpperBounds.size();
        if (upperBoundDifference != 0) return upperBoundDifference;

        // a's bound count can index b's list because the counts were just checked to be equal.
        for (int j = 0; j < aUpperBounds.size(); j++) {
          int upperBoundOrdering =
              formatter.formatType(aUpperBounds.get(j)).compareTo(formatter.formatType(bUpperBounds.get(j)));
          if (upperBoundOrdering != 0) return upperBoundOrdering;
        }
      }

      int typeParameterDifference = aTypeParams.size() - bTypeParams.size();
      if (typeParameterDifference != 0) return typeParameterDifference;

      if (a instanceof ChainLink && b instanceof ChainLink) {
        ChainLink.Kind aType = ((ChainLink) a).getKind();
        ChainLink.Kind bType = ((ChainLink) b).getKind();

        // Ordinal difference, so kinds declared earlier in the enum sort first.
        int aTypeOrdering = aType.ordinal() - bType.ordinal();
        if (aTypeOrdering != 0) return aTypeOrdering;
      }
    } else if (from instanceof ClassDescriptor && to instanceof ClassDescriptor) {
      ClassDescriptor a = (ClassDescriptor) from;
      ClassDescriptor b = (ClassDescriptor) to;

      int kindOrdering = a.getKind().ordinal() - b.getKind().ordinal();
      if (kindOrdering != 0) return kindOrdering;

      // A non-fun class sorts before a fun class of the same kind.
      if (a.isFun() != b.isFun()) return a.isFun() ? 1 : -1;
    } else {
      // Reached when the tied pair is not two fields, two callables or two classes, for example
      // two rank-0 descriptors with equal names.
      throw new AssertionError(String.format("Unsupported pair of descriptors:\n"
          + "'%s' Class: %s\n"
          + "%s' Class: %s", from, from.getClass(), to, to.getClass()));
    }

    // Applies to all three kinds once their specific checks tie.
    int fullFqNameOrdering = formatter.formatDescriptor(from).compareTo(formatter.formatDescriptor(to));
    if (fullFqNameOrdering != 0) return fullFqNameOrdering;

    // Fall back to the names of the owning containers
    return DescriptorUtils.getOwningContainer(from).getName()
        .compareTo(DescriptorUtils.getOwningContainer(to).getName());
  }

  /**
   * Orders by rank, highest first, then by name, and never looks at types.
   */
  public static class RankComparator implements Comparator<Descriptor> {
    public static final RankComparator INSTANCE = new RankComparator();

    @Nullable public static Integer compareDescriptors(Descriptor from, Descriptor to) {
      // Higher ranks sort first
      int byRank = rankOf(to) - rankOf(from);
      if (byRank != 0) return byRank;

      // Two special descriptors compare equal whatever their names.
      if (DescriptorUtils.isSpecial(from) && DescriptorUtils.isSpecial(to)) return 0;

      int byName = from.getName().compareTo(to.getName());

      if (byName != 0) return byName;
      return null;
    }

    public static int rankOf(Descriptor d) {
      // Ranks run from 8 down to 0, e.g. a constructor (7) against a class (2) gives 2 - 7 = -5,
      // so the constructor sorts first.
      if (DescriptorUtils.isSpecial(d)) return 8;
      if (d instanceof ConstructorDescriptor) return 7;
      if (d instanceof PropertyDescriptor) {
        return ((PropertyDescriptor) d).getExtensionReceiverParameter() == null ? 6 : 5;
      }
      if (d instanceof FunctionDescriptor) {
        return ((FunctionDescriptor) d).getDispatchReceiverParameter() == null ? 4 : 3;
      }
      if (d instanceof ClassDescriptor) return 2;
      if (d instanceof FieldDescriptor) return 1;
      return 0;
    }

    @Override public int compare(Descriptor from, Descriptor to) {
      Integer kind = compareDescriptors(from, to);
      // On its own this comparator treats same-rank, same-name descriptors as equal instead of
      // signalling a tie.
      return kind != null ? kind : 0;
    }

    public static Integer compareFast(Descriptor from, Descriptor to) {
      return compareDescriptors(from, to);
    }
  }
}
