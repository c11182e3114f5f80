/*
 * Serves several roles picked by the kind field, with payload, width and height reread per role.
 * The roles are a byte grid sized height by width, a kind 7 value bounded to 1..8, a 256-slot
 * table, a reader over a sample size table, a holder for an emoji EditText helper, and a Context
 * role. In the Context role the object caches the app's version code and the result of a
 * reflective package check. Every constructor sets kind and the meaning of the other fields, so
 * each accessor fits only instances built for it; the grid accessors and resolveWidth cast payload
 * without checking. In the Context role width and height start at zero and are filled by
 * synchronized lookups, where zero means not computed yet.
 */
package text.emoji;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.EditText;

import app.holder.FileUriResolver;

import com.google.android.gms.tasks.Task;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import androidx.media3.common.util.ParsableByteArray;

import app.media.MediaLog;
import app.tasks.TaskContinuation;

import app.reflect.BootstrapUtils;
import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.CodecUtil;
import bootstrap.KeySource;
import bootstrap.MaskSource;
import app.reflect.PcgRandom;
import bootstrap.SaltSource;
import bootstrap.SeedSource;
import bootstrap.ShiftSource;
import app.reflect.StringCodec;
import app.reflect.StringDecoder2;
import app.reflect.Util;

import container.SampleBox;
import container.SizeTable;
import packages.PackageAccess;
import scanner.ScanClient;
import wrappers.PackageWrappers;
import com.google.android.gms.tasks.Tasks;

public final class GmsChecker implements SizeTable, TaskContinuation
{
  /**
   * Set to 0 by the EditText constructor, 1 by the sample table constructor, 3 by the Context
   * constructor and 7 by the no-argument one. The other two constructors take it as a parameter,
   * and toString draws a grid only for 6.
   */
  public final int kind;

  /**
   * Its runtime type follows kind: a Context, a byte[][] grid, a ParsableByteArray, an
   * EmojiEditTextHelper, a 256-element GmsChecker array, or null.
   */
  public final Object payload;

  /**
   * Column count for grids, the fixed sample size or -1 for the sample table, and the cached
   * version code in the Context role.
   */
  public int width;

  /**
   * Row count for grids, a value from 1 to 8 for kind 7, the sample count for the table, and the
   * cached package check result in the Context role.
   */
  public int height;

/**
 * Both caches start at zero, which getVersionCode and resolveInstaller read as not yet computed.
 */
public GmsChecker(final Context context)
{
  this.kind = 3;
  this.height = 0;
  this.payload = context;
}

public GmsChecker(Object payload, int width, int height, int kind)
{
  this.kind = kind;
  this.payload = payload;
  this.width = width;
  this.height = height;
}

public GmsChecker(int width, int height, int kind)
{
  this.kind = kind;
  if (kind != 7) {
    // The grid is allocated rows first, so every accessor indexes it as payload[row][col].
    this.payload = (byte[][]) Array.newInstance(byte.class, new int[] {height, width});
    this.width = width;
    this.height = height;
    return;
  }
  this.payload = null;
  this.width = width;
  // Only the low three bits are kept and zero becomes eight, giving 1 to 8: height 13 gives 5, and
  // 16 gives 8.
  int digit = height & 7;
  this.height = (digit == 0 ? 8 : digit);
}

public GmsChecker(final EditText editText)
{
  this.kind = 0;

  this.width = Integer.MAX_VALUE;

  this.height = 0;

  FileUriResolver.checkNotNull(editText, "");

  this.payload = new EmojiEditTextHelper(editText);
}

public GmsChecker()
{
  this.kind = 7;
  // The table starts with 256 null slots.
  this.payload = new GmsChecker[256];
  this.width = 0;
  this.height = 0;
}

public GmsChecker(SampleBox moovBox, androidx.media3.common.Format format)
{
  this.kind = 1;
  ParsableByteArray stsz = moovBox.data;
  this.payload = stsz;
  // The stream's read position matters: this skip, the next two reads and every later resolveWidth
  // call consume it in order.
  stsz.skipBytes(12);
  int fixedSampleSize = stsz.readUnsignedIntToInt();
  String mimeType = format.sampleMimeType;
  // For the MIME type matched here, a fixed size of zero, or one that is not a multiple of the PCM
  // frame size, is logged and replaced by the frame size. For example, 16-bit stereo gives a frame
  // size of 4, so a stored 6 becomes 4.
  if ("".equals(mimeType)) {
    int pcmFrameSize = androidx.media3.common.util.Util.getPcmFrameSize(format.pcmEncoding, format.channelCount);
    if (fixedSampleSize == 0 || fixedSampleSize % pcmFrameSize != 0) {
      MediaLog.warn(
          "",
          "" + pcmFrameSize + "" + fixedSampleSize
      );
      fixedSampleSize = pcmFrameSize;
    }
  }
  // A zero fixed size means sizes vary per sample, recorded as -1. The next unsigned int is the
  // sample count.
  this.width = fixedSampleSize == 0 ? -1 : fixedSampleSize;
  this.height = stsz.readUnsignedIntToInt();
}

@Override
public int getWidth()
{
  return width;
}

@Override
public int getHeight()
{
  return height;
}

@Override
public int resolveWidth()
{
  int width = this.width;

  // With -1, each call reads the next per-sample entry from the stream, so it must be called once
  // per sample, in order. Otherwise the fixed size is returned without reading.
  return width == -1 ? ((ParsableByteArray) this.payload).readUnsignedIntToInt() : width;
}

public final byte getByte(int col, int row)
{
  // Only valid for grid instances; any other payload type fails the cast.
  return ((byte[][]) this.payload)[row][col];
}

public final void setByte(int col, int row, int bits)
{
  ((byte[][]) this.payload)[row][col] = (byte) bits;
}

public final void setBit(int col, boolean flag, int row)
{
  ((byte[][]) this.payload)[row][col] = (byte) (flag ? 1 : 0);
}

public synchronized int getVersionCode()
{
  // Zero means not fetched yet. A failed lookup logs and leaves zero, so the next call tries
  // again, as it also does when the version code itself is zero.
  if (this.width == 0) {
    PackageInfo info;
    try {
      info = PackageWrappers.of((Context) this.payload).getPackageInfo(0, "");
    } catch (PackageManager.NameNotFoundException e) {
      Log.w("", "".concat(e.toString()));
      info = null;
    }
    if (info != null) {
      this.width = info.versionCode;
    }
  }
  return this.width;
}

public synchronized int resolveInstaller()
{
  try {
    // Only a nonzero cached value returns early. The -1 branch below returns 0 without caching, so
    // that case is recomputed on every call.
    int cached = this.height;
    if (cached != 0) {
      return cached;
    }
    Context context = (Context) this.payload;
    Class<?> contextClass =
        Class.forName(StringDecoder2.decodeSimple("", (short) (PcgRandom.lazyInt() ^ 0x6450)));
    Class[] noTypes = new Class[0];
    Object[] noArguments = new Object[0];
    short getterKey = (short) (KeySource.lazyInt() ^ 0x3b77);
    short getterStep = (short) (KeySource.lazyInt() ^ 0x444a);
    // Each loop of this shape rebuilds a name one character at a time. The character's codec gives
    // an offset, which is combined with a key made from a lazily produced int, a constant and the
    // position, and the codec encodes the result. The codes array has one slot per stored
    // character.
    int[] getterCodes = new int["".length()];
    CharCursor getterCursor = new CharCursor("");
    int getterLength = 0;
    while (getterCursor.hasNext()) {
      int next = getterCursor.nextChar();
      CodecStep codec = CodecStep.forChar(next);
      int offset = codec.offsetOf(next);
      getterCodes[getterLength] =
          codec.encode(
              (StringDecoder2.table[getterLength % StringDecoder2.table.length]
                      ^ getterKey + getterKey + getterLength * getterStep)
                  + offset);
      getterLength++;
    }
    // Looked up with no parameter types and invoked on the given Context; the result, cast to
    // PackageManager, later serves the intent query.
    Method managerGetter = contextClass.getMethod(new String(getterCodes, 0, getterLength), noTypes);
    Object managerResult;
    try {
      managerGetter.setAccessible(true);
      managerResult = managerGetter.invoke(context, noArguments);
    } catch (InvocationTargetException e) {
      // Exceptions raised inside the invoked method are unwrapped so that the caller sees the
      // original cause; the outer catch passes it on unchecked.
      throw e.getCause();
    }
    PackageManager manager = (PackageManager) managerResult;
    PackageAccess packageAccess = PackageWrappers.of(context);
    short firstKey = (short) (SeedSource.lazyInt() ^ 0x5705);
    int[] firstCodes = new int["".length()];
    CharCursor firstCursor = new CharCursor("");
    int firstLength = 0;
    while (firstCursor.hasNext()) {
      int next = firstCursor.nextChar();
      CodecStep codec = CodecStep.forChar(next);
      firstCodes[firstLength] =
          codec.encode(firstKey + firstKey + firstKey + firstLength + codec.offsetOf(next));
      firstLength++;
    }
    String firstArgument = new String(firstCodes, 0, firstLength);
    String secondArgument = StringDecoder2.decodeIndexed("", (short) (SeedSource.lazyInt() ^ 0x2aee));
    // A second PackageManager is obtained the same way from the context held by the
    // PackageWrappers accessor. This one receives the two-string check, while the first one serves
    // the intent query.
    Context wrappedContext = packageAccess.context;
    short wrappedKey = (short) (MaskSource.lazyInt() ^ 0xfffffca1);
    short wrappedMask = (short) (MaskSource.lazyInt() ^ 0xffffa36b);
    int[] wrappedCodes = new int["".length()];
    CharCursor wrappedCursor = new CharCursor("");
    int wrappedLength = 0;
    while (wrappedCursor.hasNext()) {
      int next = wrappedCursor.nextChar();
      CodecStep codec = CodecStep.forChar(next);
      wrappedCodes[wrappedLength] =
          codec.encode(wrappedKey + wrappedLength + codec.offsetOf(next) - wrappedMask);
      wrappedLength++;
    }
    Class<?> wrappedContextClass = Class.forName(new String(wrappedCodes, 0, wrappedLength));
    Class[] wrappedTypes = new Class[0];
    Object[] wrappedArguments = new Object[0];
    short wrappedGetterKey = (short) (ShiftSource.lazyInt() ^ 0x1371);
    int[] wrappedGetterCodes = new int["".length()];
    CharCursor wrappedGetterCursor = new CharCursor("");
    int wrappedGetterLength = 0;
    while (wrappedGetterCursor.hasNext()) {
      int next = wrappedGetterCursor.nextChar();
      CodecStep codec = CodecStep.forChar(next);
      wrappedGetterCodes[wrappedGetterLength] =
          codec.encode((wrappedGetterKey ^ wrappedGetterLength) + codec.offsetOf(next));
      wrappedGetterLength++;
    }
    Method wrappedManagerGetter =
        wrappedContextClass.getMethod(
            new String(wrappedGetterCodes, 0, wrappedGetterLength), wrappedTypes);
    Object wrappedManagerResult;
    try {
      wrappedManagerGetter.setAccessible(true);
      wrappedManagerResult = wrappedManagerGetter.invoke(wrappedContext, wrappedArguments);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    PackageManager wrappedManager = (PackageManager) wrappedManagerResult;
    Class<?> managerClass =
        Class.forName(Util.decodeString("", (short) (PcgRandom.lazyInt() ^ 0x22b2)));
    Class[] checkTypes = new Class[2];
    short firstTypeKey = (short) (SeedSource.lazyInt() ^ 0x3cfe);
    int[] firstTypeCodes = new int["".length()];
    CharCursor firstTypeCursor = new CharCursor("");
    int firstTypeLength = 0;
    while (firstTypeCursor.hasNext()) {
      int next = firstTypeCursor.nextChar();
      CodecStep codec = CodecStep.forChar(next);
      firstTypeCodes[firstTypeLength] =
          codec.encode(
              codec.offsetOf(next)
                  - (StringDecoder2.table[firstTypeLength % StringDecoder2.table.length]
                      ^ firstTypeKey + firstTypeLength));
      firstTypeLength++;
    }
    checkTypes[0] = Class.forName(new String(firstTypeCodes, 0, firstTypeLength));
    short secondTypeKey = (short) (KeySource.lazyInt() ^ 0x44be);
    short secondTypeMask = (short) (KeySource.lazyInt() ^ 0x1ba6);
    int[] secondTypeCodes = new int["".length()];
    CharCursor secondTypeCursor = new CharCursor("");
    int secondTypeLength = 0;
    while (secondTypeCursor.hasNext()) {
      int next = secondTypeCursor.nextChar();
      CodecStep codec = CodecStep.forChar(next);
      secondTypeCodes[secondTypeLength] =
          codec.encode(codec.offsetOf(next) - (secondTypeKey + secondTypeLength) - secondTypeMask);
      secondTypeLength++;
    }
    checkTypes[1] = Class.forName(new String(secondTypeCodes, 0, secondTypeLength));
    // The two string arguments are matched to the two parameter types resolved above.
    Object[] checkArguments = {firstArgument, secondArgument};
    Method checkMethod =
        managerClass.getMethod(
            CodecUtil.decodePair(
                "", (short) (KeySource.lazyInt() ^ 0x7d85), (short) (KeySource.lazyInt() ^ 0x3735)),
            checkTypes);
    Object checkResult;
    try {
      checkMethod.setAccessible(true);
      checkResult = checkMethod.invoke(wrappedManager, checkArguments);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    // A result of -1 logs an error and returns 0, leaving the cache empty.
    if (((Integer) checkResult).intValue() == -1) {
      short tagKey = (short) (KeySource.lazyInt() ^ 0x6b1e);
      int[] tagCodes = new int["".length()];
      CharCursor tagCursor = new CharCursor("");
      int tagLength = 0;
      while (tagCursor.hasNext()) {
        int next = tagCursor.nextChar();
        CodecStep codec = CodecStep.forChar(next);
        int offset = codec.offsetOf(next);
        tagCodes[tagLength] =
            codec.encode(
                (StringDecoder2.table[tagLength % StringDecoder2.table.length]
                        ^ tagKey + tagKey + tagLength)
                    + offset);
        tagLength++;
      }
      Log.e(
          new String(tagCodes, 0, tagLength),
          StringCodec.decodeLookup("", (short) (KeySource.lazyInt() ^ 0x7422)));
      return 0;
    }
    short actionKey = (short) (KeySource.lazyInt() ^ 0x14ca);
    int[] actionCodes = new int["".length()];
    CharCursor actionCursor = new CharCursor("");
    int actionLength = 0;
    while (actionCursor.hasNext()) {
      int next = actionCursor.nextChar();
      CodecStep codec = CodecStep.forChar(next);
      actionCodes[actionLength] = codec.encode(codec.offsetOf(next) - (actionKey + actionLength));
      actionLength++;
    }
    String action = new String(actionCodes, 0, actionLength);
    // Restricting the intent to one package limits the query to components in that package.
    Intent intent = new Intent(action);
    intent.setPackage(
        BootstrapUtils.decodeShiftedString(
            "", (short) (PcgRandom.lazyInt() ^ 0x14f4), (short) (PcgRandom.lazyInt() ^ 0x71b2)));
    short queryClassKey = (short) (SeedSource.lazyInt() ^ 0x3383);
    short queryClassShift = (short) (SeedSource.lazyInt() ^ 0x1b5d);
    int[] queryClassCodes = new int["".length()];
    CharCursor queryClassCursor = new CharCursor("");
    int queryClassLength = 0;
    while (queryClassCursor.hasNext()) {
      int next = queryClassCursor.nextChar();
      CodecStep codec = CodecStep.forChar(next);
      queryClassCodes[queryClassLength] =
          codec.encode(queryClassKey + queryClassLength + codec.offsetOf(next) + queryClassShift);
      queryClassLength++;
    }
    Class<?> queryClass = Class.forName(new String(queryClassCodes, 0, queryClassLength));
    Class[] queryTypes = new Class[2];
    short intentTypeKey = (short) (ShiftSource.lazyInt() ^ 0x1b9a);
    short intentTypeStep = (short) (ShiftSource.lazyInt() ^ 0x4ad7);
    int[] intentTypeCodes = new int["".length()];
    CharCursor intentTypeCursor = new CharCursor("");
    int intentTypeLength = 0;
    while (intentTypeCursor.hasNext()) {
      int next = intentTypeCursor.nextChar();
      CodecStep codec = CodecStep.forChar(next);
      intentTypeCodes[intentTypeLength] =
          codec.encode(codec.offsetOf(next) - (intentTypeLength * intentTypeStep ^ intentTypeKey));
      intentTypeLength++;
    }
    queryTypes[0] = Class.forName(new String(intentTypeCodes, 0, intentTypeLength));
    queryTypes[1] = int.class;
    // The second argument fills the int parameter and is passed as 0.
    Object[] queryArguments = {intent, 0};
    short queryNameKey = (short) (SaltSource.lazyInt() ^ 0x23d9);
    short queryNameStep = (short) (SaltSource.lazyInt() ^ 0x1a40);
    int[] queryNameCodes = new int["".length()];
    CharCursor queryNameCursor = new CharCursor("");
    int queryNameLength = 0;
    while (queryNameCursor.hasNext()) {
      int next = queryNameCursor.nextChar();
      CodecStep codec = CodecStep.forChar(next);
      queryNameCodes[queryNameLength] =
          codec.encode(
              codec.offsetOf(next)
                  - (StringDecoder2.table[queryNameLength % StringDecoder2.table.length]
                      ^ queryNameLength * queryNameStep + queryNameKey));
      queryNameLength++;
    }
    Method queryMethod = queryClass.getMethod(new String(queryNameCodes, 0, queryNameLength), queryTypes);
    Object queryResult;
    try {
      queryMethod.setAccessible(true);
      queryResult = queryMethod.invoke(manager, queryArguments);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    List list = (List) queryResult;
    // Whether the list has entries or not, the value cached and returned is 2; a null or empty
    // list only adds a warning log first.
    if (list != null && !list.isEmpty()) {
      this.height = 2;
      return 2;
    }
    short warnTagKey = (short) (ShiftSource.lazyInt() ^ 0x5a58);
    int[] warnTagCodes = new int["".length()];
    CharCursor warnTagCursor = new CharCursor("");
    int warnTagLength = 0;
    while (warnTagCursor.hasNext()) {
      int next = warnTagCursor.nextChar();
      CodecStep codec = CodecStep.forChar(next);
      warnTagCodes[warnTagLength] = codec.encode(warnTagKey + warnTagKey + warnTagLength + codec.offsetOf(next));
      warnTagLength++;
    }
    String warnTag = new String(warnTagCodes, 0, warnTagLength);
    short warnTextKey = (short) (MaskSource.lazyInt() ^ 0xffffcfb5);
    int[] warnTextCodes = new int["".length()];
    CharCursor warnTextCursor = new CharCursor("");
    int warnTextLength = 0;
    while (warnTextCursor.hasNext()) {
      int next = warnTextCursor.nextChar();
      CodecStep codec = CodecStep.forChar(next);
      warnTextCodes[warnTextLength] =
          codec.encode(codec.offsetOf(next) - (warnTextKey + warnTextKey + warnTextLength));
      warnTextLength++;
    }
    Log.w(warnTag, new String(warnTextCodes, 0, warnTextLength));
    this.height = 2;
    return 2;
  } catch (Throwable thrown) {
    // Every throwable leaves through sneakyThrow without being wrapped, including unwrapped
    // causes, failed class or method lookups, and failed casts.
    throw sneakyThrow(thrown);
  }
}

@Override
public Task then(final Object object)
{
  // The payload must be a ScanClient; the getClass call makes a null payload throw before the task
  // is built.
  final ScanClient client = (ScanClient) payload;
  List list = (List) object;
  client.getClass();
  // The incoming list is handed on unchanged as an already completed task.
  return Tasks.forResult(list);
}

@Override
public String toString()
{
  // Only kind 6 renders the grid; every other kind uses Object's default text.
  switch (this.kind) {
    case 6: {
        int bytesPerRow = this.getWidth() * 2 * this.getHeight();
        // The initial capacity assumes two characters per cell.
        StringBuilder result =
            new StringBuilder(bytesPerRow + 2);
        for (int y = 0; y < this.getHeight(); y++) {
          byte[] bytesY = ((byte[][]) this.payload)[y];
          for (int x = 0; x < this.getWidth(); x++) {
            int bits = bytesY[x];
            // Cells holding 0 and 1 get their own markers, and any other value prints as two
            // spaces; each row ends with a newline.
            switch (bits) {
              case 0:
                result.append("");
                break;
              case 1:
                result.append("");
                break;
              default:
                result.append("  ");
                break;
            }
          }
          result.append('\n');
        }
        return result.toString();
      }
    default:
      return super.toString();
  }
}

// Rethrows a checked exception without declaring it.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
{
  // The cast to T is unchecked and erased, so any throwable, checked or not, passes through
  // unchanged. The declared RuntimeException return only lets callers write throw in front of the
  // call.
  throw (T) thrown;
}
}
