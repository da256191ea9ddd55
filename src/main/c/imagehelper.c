/*
 * libImageHelper: the image work behind MyBitmap, MyBitmapHelper, ImageOperations, ImageExport
 * and ImageEffects. Files are read and written with FreeImage, undo copies are packed with LZ4.
 * Pixels are Android colour ints (0xAARRGGBB), top row first, with a stride of the width.
 */
#include <jni.h>
#include <FreeImage.h>
#include <lz4.h>
#include <math.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FN(cls, name) Java_com_ralsarex_pixstack_##cls##_##name
#define A(p) (((uint32_t)(p) >> 24) & 0xFF)
#define R(p) (((uint32_t)(p) >> 16) & 0xFF)
#define G(p) (((uint32_t)(p) >> 8) & 0xFF)
#define B(p) ((uint32_t)(p) & 0xFF)
#define ARGB(a, r, g, b) ((jint)(((uint32_t)(a) << 24) | ((uint32_t)(r) << 16) | ((uint32_t)(g) << 8) | (uint32_t)(b)))
#define LUMA(p) ((299 * R(p) + 587 * G(p) + 114 * B(p)) / 1000)

/* LoadError's values */
enum { ERROR_UNKNOWN_FORMAT = 1, ERROR_EXCEEDS_MAX_SIZE = 2, ERROR_OUT_OF_MEMORY = 3 };

static int clamp255(double v)
{
	return v < 0 ? 0 : v > 255 ? 255 : (int)(v + 0.5);
}

static int clampi(int v, int lo, int hi)
{
	return v < lo ? lo : v > hi ? hi : v;
}

/* ---------------------------------------------------------------- MyBitmap */

JNIEXPORT void JNICALL FN(mybitmap_MyBitmap, initialiseNative)(JNIEnv *env, jclass cls)
{
	FreeImage_Initialise(FALSE);
}

JNIEXPORT void JNICALL FN(mybitmap_MyBitmap, deinitialiseNative)(JNIEnv *env, jclass cls)
{
	FreeImage_DeInitialise();
}

static void setErrorCode(JNIEnv *env, jclass cls, int code)
{
	jmethodID mid = (*env)->GetStaticMethodID(env, cls, "setErrorCode", "(I)V");
	(*env)->CallStaticVoidMethod(env, cls, mid, code);
}

/* Any bitmap to 32 bits per pixel; high dynamic range images are tone mapped first. */
static FIBITMAP *to32Bits(FIBITMAP *dib)
{
	FREE_IMAGE_TYPE type = FreeImage_GetImageType(dib);
	FIBITMAP *standard = NULL, *result;
	if (type == FIT_RGBF || type == FIT_RGBAF || type == FIT_FLOAT) {
		standard = FreeImage_ToneMapping(dib, FITMO_DRAGO03, 0, 0);
	} else if (type != FIT_BITMAP) {
		standard = FreeImage_ConvertToStandardType(dib, TRUE);
	}
	result = FreeImage_ConvertTo32Bits(standard ? standard : dib);
	if (standard) {
		FreeImage_Unload(standard);
	}
	return result;
}

JNIEXPORT jobject JNICALL FN(mybitmap_MyBitmap, loadBitmapNative)(JNIEnv *env, jclass cls,
		jstring jfilename, jlong maxMemory)
{
	const char *filename = (*env)->GetStringUTFChars(env, jfilename, NULL);
	FREE_IMAGE_FORMAT fif = FreeImage_GetFileType(filename, 0);
	FIBITMAP *dib, *dib32, *meta;
	jintArray pixels;
	jobject result;
	int width, height, pitch, bpp, y;

	if (fif == FIF_UNKNOWN) {
		fif = FreeImage_GetFIFFromFilename(filename);
	}
	/* Formats past FIF_RAW have no ImageFormat on the Java side. */
	dib = (fif != FIF_UNKNOWN && fif <= FIF_RAW && FreeImage_FIFSupportsReading(fif))
			? FreeImage_Load(fif, filename, fif == FIF_JPEG ? JPEG_EXIFROTATE : 0) : NULL;
	(*env)->ReleaseStringUTFChars(env, jfilename, filename);
	if (dib == NULL) {
		setErrorCode(env, cls, ERROR_UNKNOWN_FORMAT);
		return NULL;
	}
	width = FreeImage_GetWidth(dib);
	height = FreeImage_GetHeight(dib);
	pitch = FreeImage_GetPitch(dib);
	bpp = FreeImage_GetBPP(dib);
	if ((jlong)width * height * 4 > maxMemory) {
		FreeImage_Unload(dib);
		setErrorCode(env, cls, ERROR_EXCEEDS_MAX_SIZE);
		return NULL;
	}
	dib32 = to32Bits(dib);
	meta = FreeImage_Allocate(1, 1, 8, 0, 0, 0);
	if (meta != NULL) {
		FreeImage_CloneMetadata(meta, dib);
		FreeImage_SetDotsPerMeterX(meta, FreeImage_GetDotsPerMeterX(dib));
		FreeImage_SetDotsPerMeterY(meta, FreeImage_GetDotsPerMeterY(dib));
	}
	FreeImage_Unload(dib);
	pixels = dib32 ? (*env)->NewIntArray(env, width * height) : NULL;
	if (pixels == NULL) {
		(*env)->ExceptionClear(env);
		if (dib32) {
			FreeImage_Unload(dib32);
		}
		if (meta) {
			FreeImage_Unload(meta);
		}
		setErrorCode(env, cls, ERROR_OUT_OF_MEMORY);
		return NULL;
	}
	for (y = 0; y < height; y++) {
		(*env)->SetIntArrayRegion(env, pixels, y * width, width,
				(const jint *)FreeImage_GetScanLine(dib32, height - 1 - y));
	}
	FreeImage_Unload(dib32);

	result = (*env)->NewObject(env, cls,
			(*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;[IJIIIII)V"),
			jfilename, pixels, (jlong)(intptr_t)meta, width, height, pitch, bpp, (jint)fif);
	return result;
}

/* The 32-bit image converted to bpp bits per pixel, for the format; NULL where it has no such
 * depth. Formats that write no integer bitmaps get floating point RGB. */
static FIBITMAP *convertForSave(FIBITMAP *src, FREE_IMAGE_FORMAT fif, int bpp)
{
	FIBITMAP *tmp, *out = NULL;

	if (!FreeImage_FIFSupportsExportType(fif, FIT_BITMAP)) {
		return FreeImage_FIFSupportsExportType(fif, FIT_RGBF) ? FreeImage_ConvertToRGBF(src) : NULL;
	}
	if (!FreeImage_FIFSupportsExportBPP(fif, bpp)) {
		return NULL;
	}
	switch (bpp) {
	case 32:
		out = FreeImage_Clone(src);
		break;
	case 24:
		out = FreeImage_ConvertTo24Bits(src);
		break;
	case 16:
		out = FreeImage_ConvertTo16Bits565(src);
		break;
	case 8:
		if (fif == FIF_JPEG || fif == FIF_PGM || fif == FIF_PGMRAW) {
			out = FreeImage_ConvertToGreyscale(src);
		} else {
			tmp = FreeImage_ConvertTo24Bits(src);
			out = tmp ? FreeImage_ColorQuantize(tmp, FIQ_WUQUANT) : NULL;
			FreeImage_Unload(tmp);
		}
		break;
	case 4:
		out = FreeImage_ConvertTo4Bits(src);
		break;
	case 1:
		out = FreeImage_Threshold(src, 128);
		break;
	}
	return out;
}

/* Writes the pixels in the format, at the depth asked for; with none asked for (or one the
 * format can't take) at the first depth, deepest first, that the format writes. */
JNIEXPORT jboolean JNICALL FN(mybitmap_MyBitmap, saveBitmapNative)(JNIEnv *env, jclass cls,
		jint format, jint width, jint height, jintArray pixels, jlong handle, jstring jfilename,
		jint flags, jint bitDepth)
{
	static const int depths[] = {0, 8, 16, 24, 32};
	int candidates[] = {depths[bitDepth >= 0 && bitDepth < 5 ? bitDepth : 0], 32, 24, 8, 16, 4, 1};
	FIBITMAP *dib = FreeImage_Allocate(width, height, 32, FI_RGBA_RED_MASK, FI_RGBA_GREEN_MASK,
			FI_RGBA_BLUE_MASK);
	const char *filename;
	BOOL saved = FALSE;
	int y, i;

	if (dib == NULL) {
		return JNI_FALSE;
	}
	for (y = 0; y < height; y++) {
		(*env)->GetIntArrayRegion(env, pixels, y * width, width,
				(jint *)FreeImage_GetScanLine(dib, height - 1 - y));
	}
	filename = (*env)->GetStringUTFChars(env, jfilename, NULL);
	for (i = candidates[0] ? 0 : 1; i < 7 && !saved; i++) {
		FIBITMAP *out = convertForSave(dib, (FREE_IMAGE_FORMAT)format, candidates[i]);
		if (out != NULL) {
			if (handle != 0) {
				FreeImage_CloneMetadata(out, (FIBITMAP *)(intptr_t)handle);
			}
			saved = FreeImage_Save((FREE_IMAGE_FORMAT)format, out, filename, flags);
			FreeImage_Unload(out);
		}
	}
	(*env)->ReleaseStringUTFChars(env, jfilename, filename);
	FreeImage_Unload(dib);
	return saved ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL FN(mybitmap_MyBitmap, freeBitmapMetadataNative)(JNIEnv *env, jclass cls,
		jlong handle)
{
	if (handle != 0) {
		FreeImage_Unload((FIBITMAP *)(intptr_t)handle);
	}
}

/* The file's resolution, kept on the metadata bitmap at load, in dots per inch. */
JNIEXPORT jint JNICALL FN(mybitmap_MyBitmap, getResolutionNative)(JNIEnv *env, jclass cls,
		jlong handle, jboolean horizontal)
{
	FIBITMAP *meta = (FIBITMAP *)(intptr_t)handle;
	unsigned dotsPerMeter = meta == NULL ? 0 : horizontal ? FreeImage_GetDotsPerMeterX(meta)
			: FreeImage_GetDotsPerMeterY(meta);
	return (jint)(dotsPerMeter * 0.0254 + 0.5);
}

static jbyteArray toBytes(JNIEnv *env, const char *text)
{
	jbyteArray bytes = (*env)->NewByteArray(env, strlen(text));
	(*env)->SetByteArrayRegion(env, bytes, 0, strlen(text), (const jbyte *)text);
	return bytes;
}

JNIEXPORT void JNICALL FN(mybitmap_MyBitmap, enumerateMetadataNative)(JNIEnv *env, jobject self,
		jlong handle, jint model)
{
	jmethodID mid = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self),
			"receiveEnumeratedMetadata", "([B[B)V");
	FITAG *tag = NULL;
	FIMETADATA *md;

	if (handle == 0) {
		return;
	}
	md = FreeImage_FindFirstMetadata((FREE_IMAGE_MDMODEL)model, (FIBITMAP *)(intptr_t)handle, &tag);
	if (md == NULL) {
		return;
	}
	do {
		const char *key = FreeImage_GetTagKey(tag);
		const char *value = FreeImage_TagToString((FREE_IMAGE_MDMODEL)model, tag, NULL);
		jbyteArray jkey, jvalue;
		if (key == NULL || value == NULL) {
			continue;
		}
		jkey = toBytes(env, key);
		jvalue = toBytes(env, value);
		(*env)->CallVoidMethod(env, self, mid, jkey, jvalue);
		(*env)->DeleteLocalRef(env, jkey);
		(*env)->DeleteLocalRef(env, jvalue);
	} while (FreeImage_FindNextMetadata(md, &tag));
	FreeImage_FindCloseMetadata(md);
}

/* MetadataTag's order: the model and key of each tag. */
static const struct {
	FREE_IMAGE_MDMODEL model;
	const char *key;
} metadataTags[] = {
	{FIMD_EXIF_MAIN, "Make"}, {FIMD_EXIF_MAIN, "Model"}, {FIMD_EXIF_MAIN, "Software"},
	{FIMD_EXIF_EXIF, "ExifVersion"}, {FIMD_EXIF_EXIF, "ImageUniqueID"},
	{FIMD_EXIF_EXIF, "CameraOwnerName"}, {FIMD_EXIF_EXIF, "LensSpecification"},
	{FIMD_EXIF_EXIF, "LensMake"}, {FIMD_EXIF_EXIF, "LensModel"},
	{FIMD_EXIF_EXIF, "LensSerialNumber"}, {FIMD_EXIF_EXIF, "ExposureTime"},
	{FIMD_EXIF_EXIF, "ISOSpeedRatings"}, {FIMD_EXIF_EXIF, "ShutterSpeedValue"},
	{FIMD_EXIF_EXIF, "ApertureValue"}, {FIMD_EXIF_EXIF, "BrightnessValue"},
	{FIMD_EXIF_EXIF, "ExposureBiasValue"}, {FIMD_EXIF_EXIF, "MaxApertureValue"},
	{FIMD_EXIF_EXIF, "SubjectDistance"}, {FIMD_EXIF_EXIF, "MeteringMode"},
	{FIMD_EXIF_EXIF, "LightSource"}, {FIMD_EXIF_EXIF, "Flash"}, {FIMD_EXIF_EXIF, "FocalLength"},
	{FIMD_EXIF_EXIF, "FlashEnergy"}, {FIMD_EXIF_EXIF, "WhiteBalance"},
	{FIMD_EXIF_EXIF, "DigitalZoomRatio"}, {FIMD_EXIF_EXIF, "Contrast"},
	{FIMD_EXIF_EXIF, "Saturation"}, {FIMD_EXIF_EXIF, "Sharpness"},
	{FIMD_EXIF_EXIF, "DeviceSettingDescription"},
	{FIMD_EXIF_GPS, "GPSLatitude"}, {FIMD_EXIF_GPS, "GPSLongitude"},
};
#define TAG_LATITUDE 29
#define TAG_LONGITUDE 30

/* Degrees, minutes and seconds with their N/S or E/W reference, as signed decimal degrees. */
static int gpsCoordinate(FIBITMAP *dib, const char *key, const char *refKey, double *degrees)
{
	FITAG *tag = NULL, *ref = NULL;
	const DWORD *v;
	double parts[3] = {0, 0, 0};
	unsigned i;

	if (!FreeImage_GetMetadata(FIMD_EXIF_GPS, dib, key, &tag) || tag == NULL
			|| FreeImage_GetTagType(tag) != FIDT_RATIONAL) {
		return 0;
	}
	v = (const DWORD *)FreeImage_GetTagValue(tag);
	for (i = 0; i < 3 && i < FreeImage_GetTagCount(tag); i++) {
		parts[i] = v[2 * i + 1] ? (double)v[2 * i] / v[2 * i + 1] : 0;
	}
	*degrees = parts[0] + parts[1] / 60 + parts[2] / 3600;
	if (FreeImage_GetMetadata(FIMD_EXIF_GPS, dib, refKey, &ref) && ref != NULL) {
		const char *r = (const char *)FreeImage_GetTagValue(ref);
		if (r != NULL && (r[0] == 'S' || r[0] == 'W')) {
			*degrees = -*degrees;
		}
	}
	return 1;
}

JNIEXPORT jbyteArray JNICALL FN(mybitmap_MyBitmap, getMetadataStringNative)(JNIEnv *env,
		jclass cls, jlong handle, jint id)
{
	FIBITMAP *dib = (FIBITMAP *)(intptr_t)handle;
	char buffer[64];
	const char *text = NULL;
	FITAG *tag = NULL;
	double degrees;

	if (dib == NULL || id < 0 || id >= (jint)(sizeof metadataTags / sizeof metadataTags[0])) {
		return NULL;
	}
	if (id == TAG_LATITUDE || id == TAG_LONGITUDE) {
		if (gpsCoordinate(dib, metadataTags[id].key,
				id == TAG_LATITUDE ? "GPSLatitudeRef" : "GPSLongitudeRef", &degrees)) {
			snprintf(buffer, sizeof buffer, "%.6f", degrees);
			text = buffer;
		}
	} else if (FreeImage_GetMetadata(metadataTags[id].model, dib, metadataTags[id].key, &tag)
			&& tag != NULL) {
		text = FreeImage_TagToString(metadataTags[id].model, tag, NULL);
	}
	return text == NULL ? NULL : toBytes(env, text);
}

JNIEXPORT jintArray JNICALL FN(mybitmap_MyBitmap, cropNative)(JNIEnv *env, jclass cls,
		jintArray pixels, jint width, jint height, jint left, jint top, jint cropWidth,
		jint cropHeight)
{
	jintArray result;
	jint *src, *dst;
	int x, y;

	if (cropWidth <= 0 || cropHeight <= 0) {
		return NULL;
	}
	result = (*env)->NewIntArray(env, cropWidth * cropHeight);
	if (result == NULL) {
		(*env)->ExceptionClear(env);
		return NULL;
	}
	src = (*env)->GetIntArrayElements(env, pixels, NULL);
	dst = (*env)->GetIntArrayElements(env, result, NULL);
	/* Whatever lies outside the image stays transparent. */
	for (y = 0; y < cropHeight; y++) {
		for (x = 0; x < cropWidth; x++) {
			int sx = left + x, sy = top + y;
			if (sx >= 0 && sx < width && sy >= 0 && sy < height) {
				dst[y * cropWidth + x] = src[sy * width + sx];
			}
		}
	}
	(*env)->ReleaseIntArrayElements(env, pixels, src, JNI_ABORT);
	(*env)->ReleaseIntArrayElements(env, result, dst, 0);
	return result;
}

/* ---------------------------------------------------------------- MyBitmapHelper */

typedef struct {
	int width, height, size;
	jint data[];
} PixelCopy;

/* Writes pixels back into the bitmap; a copy of another size hands MyBitmap a new array. */
static void restoreInto(JNIEnv *env, jobject bitmap, jintArray dest, int width, int height,
		const PixelCopy *copy, const jint *data)
{
	jintArray array = dest;
	if (copy->width != width || copy->height != height) {
		array = (*env)->NewIntArray(env, copy->width * copy->height);
		if (array == NULL) {
			(*env)->ExceptionClear(env);
			return;
		}
	}
	(*env)->SetIntArrayRegion(env, array, 0, copy->width * copy->height, data);
	if (array != dest) {
		jmethodID mid = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, bitmap),
				"restorePixelData", "([III)V");
		(*env)->CallVoidMethod(env, bitmap, mid, array, copy->width, copy->height);
	}
}

JNIEXPORT jlong JNICALL FN(mybitmap_MyBitmapHelper, clonePixelDataNative)(JNIEnv *env,
		jclass cls, jintArray pixels, jint width, jint height)
{
	PixelCopy *copy = malloc(sizeof(PixelCopy) + (size_t)width * height * sizeof(jint));
	if (copy == NULL) {
		return 0;
	}
	copy->width = width;
	copy->height = height;
	copy->size = width * height;
	(*env)->GetIntArrayRegion(env, pixels, 0, width * height, copy->data);
	return (jlong)(intptr_t)copy;
}

JNIEXPORT void JNICALL FN(mybitmap_MyBitmapHelper, restorePixelDataNative)(JNIEnv *env,
		jclass cls, jlong handle, jobject bitmap, jintArray pixels, jint width, jint height)
{
	const PixelCopy *copy = (const PixelCopy *)(intptr_t)handle;
	if (copy != NULL) {
		restoreInto(env, bitmap, pixels, width, height, copy, copy->data);
	}
}

JNIEXPORT void JNICALL FN(mybitmap_MyBitmapHelper, freePixelData)(JNIEnv *env, jclass cls,
		jlong handle)
{
	free((void *)(intptr_t)handle);
}

JNIEXPORT jlong JNICALL FN(mybitmap_MyBitmapHelper, compresslz4Native)(JNIEnv *env, jclass cls,
		jintArray pixels, jint width, jint height)
{
	int rawSize = width * height * (int)sizeof(jint);
	jint *src = (*env)->GetIntArrayElements(env, pixels, NULL);
	PixelCopy *packed = malloc(sizeof(PixelCopy) + LZ4_compressBound(rawSize));
	PixelCopy *shrunk;

	if (packed == NULL || src == NULL) {
		free(packed);
		if (src) {
			(*env)->ReleaseIntArrayElements(env, pixels, src, JNI_ABORT);
		}
		return 0;
	}
	packed->width = width;
	packed->height = height;
	packed->size = LZ4_compress_default((const char *)src, (char *)packed->data, rawSize,
			LZ4_compressBound(rawSize));
	(*env)->ReleaseIntArrayElements(env, pixels, src, JNI_ABORT);
	if (packed->size <= 0) {
		free(packed);
		return 0;
	}
	shrunk = realloc(packed, sizeof(PixelCopy) + packed->size);
	return (jlong)(intptr_t)(shrunk ? shrunk : packed);
}

JNIEXPORT void JNICALL FN(mybitmap_MyBitmapHelper, uncompresslz4Native)(JNIEnv *env, jclass cls,
		jlong handle, jobject bitmap, jintArray pixels, jint width, jint height)
{
	const PixelCopy *packed = (const PixelCopy *)(intptr_t)handle;
	int rawSize;
	jint *raw;

	if (packed == NULL) {
		return;
	}
	rawSize = packed->width * packed->height * (int)sizeof(jint);
	raw = malloc(rawSize > 0 ? rawSize : 1);
	if (raw != NULL && LZ4_decompress_safe((const char *)packed->data, (char *)raw, packed->size,
			rawSize) == rawSize) {
		restoreInto(env, bitmap, pixels, width, height, packed, raw);
	}
	free(raw);
}

JNIEXPORT void JNICALL FN(mybitmap_MyBitmapHelper, freelz4)(JNIEnv *env, jclass cls, jlong handle)
{
	free((void *)(intptr_t)handle);
}

/* ---------------------------------------------------------------- ImageOperations */

JNIEXPORT jintArray JNICALL FN(ImageOperations, getHistogramValues)(JNIEnv *env, jclass cls,
		jintArray pixels, jint width, jint height, jint channel)
{
	static const int shifts[] = {16, 8, 0, 24};
	jint counts[256] = {0};
	jint *px = (*env)->GetIntArrayElements(env, pixels, NULL);
	jintArray result;
	int i, shift = shifts[channel >= 0 && channel < 4 ? channel : 0];

	for (i = 0; i < width * height; i++) {
		counts[((uint32_t)px[i] >> shift) & 0xFF]++;
	}
	(*env)->ReleaseIntArrayElements(env, pixels, px, JNI_ABORT);
	result = (*env)->NewIntArray(env, 256);
	(*env)->SetIntArrayRegion(env, result, 0, 256, counts);
	return result;
}

JNIEXPORT void JNICALL FN(ImageOperations, adjustImageCurve)(JNIEnv *env, jclass cls,
		jintArray pixels, jint width, jint height, jdoubleArray jlut, jint channel)
{
	jint *px = (*env)->GetIntArrayElements(env, pixels, NULL);
	jdouble lut[256];
	int map[256], i;

	(*env)->GetDoubleArrayRegion(env, jlut, 0, 256, lut);
	for (i = 0; i < 256; i++) {
		map[i] = clamp255(lut[i]);
	}
	for (i = 0; i < width * height; i++) {
		uint32_t p = px[i];
		int r = R(p), g = G(p), b = B(p);
		if (channel == 0 || channel == 3) r = map[r];
		if (channel == 1 || channel == 3) g = map[g];
		if (channel == 2 || channel == 3) b = map[b];
		px[i] = ARGB(A(p), r, g, b);
	}
	(*env)->ReleaseIntArrayElements(env, pixels, px, 0);
}

/* ---------------------------------------------------------------- ImageExport */

JNIEXPORT jstring JNICALL FN(ImageExport, imageToAsciiNative)(JNIEnv *env, jclass cls,
		jintArray pixels, jint width, jint height)
{
	/* Dense characters for dark areas, as for text printed dark on light. */
	static const char ramp[] = "@%#*+=-:. ";
	int cell = width > 120 ? (width + 119) / 120 : 1;
	int columns = (width + cell - 1) / cell, rows = (height + 2 * cell - 1) / (2 * cell);
	char *text = malloc((size_t)(columns + 1) * rows + 1), *out = text;
	jint *px = (*env)->GetIntArrayElements(env, pixels, NULL);
	jstring result;
	int row, col, x, y;

	if (text == NULL) {
		(*env)->ReleaseIntArrayElements(env, pixels, px, JNI_ABORT);
		return NULL;
	}
	for (row = 0; row < rows; row++) {
		for (col = 0; col < columns; col++) {
			long sum = 0, n = 0;
			for (y = row * 2 * cell; y < (row + 1) * 2 * cell && y < height; y++) {
				for (x = col * cell; x < (col + 1) * cell && x < width; x++, n++) {
					sum += LUMA(px[y * width + x]);
				}
			}
			*out++ = ramp[n ? sum / n * 10 / 256 : 9];
		}
		*out++ = '\n';
	}
	*out = 0;
	(*env)->ReleaseIntArrayElements(env, pixels, px, JNI_ABORT);
	result = (*env)->NewStringUTF(env, text);
	free(text);
	return result;
}

/* ---------------------------------------------------------------- ImageEffects */

/* One effect run: the pixels, a copy of them where the effect reads while it writes, and the
 * progress report to ImageEffects.onProgressUpdate. */
typedef struct {
	JNIEnv *env;
	jclass cls;
	jmethodID progress;
	jintArray array;
	jint *px;
	jint *src;
	int w, h, last;
} Job;

static int begin(Job *j, JNIEnv *env, jclass cls, jintArray array, int w, int h, int copy)
{
	j->env = env;
	j->cls = cls;
	j->progress = (*env)->GetStaticMethodID(env, cls, "onProgressUpdate", "(I)V");
	j->array = array;
	j->w = w;
	j->h = h;
	j->last = -1;
	j->src = NULL;
	j->px = (w > 0 && h > 0) ? (*env)->GetIntArrayElements(env, array, NULL) : NULL;
	if (j->px == NULL) {
		return 0;
	}
	if (copy) {
		j->src = malloc((size_t)w * h * sizeof(jint));
		if (j->src == NULL) {
			(*env)->ReleaseIntArrayElements(env, array, j->px, JNI_ABORT);
			return 0;
		}
		memcpy(j->src, j->px, (size_t)w * h * sizeof(jint));
	}
	return 1;
}

static void report(Job *j, int done, int total)
{
	int percent = total > 0 ? (int)((long)done * 100 / total) : 100;
	if (percent != j->last) {
		j->last = percent;
		(*j->env)->CallStaticVoidMethod(j->env, j->cls, j->progress, percent);
	}
}

static jboolean end(Job *j)
{
	report(j, 1, 1);
	free(j->src);
	(*j->env)->ReleaseIntArrayElements(j->env, j->array, j->px, 0);
	return JNI_TRUE;
}

/* A source pixel, its coordinates clamped into the image. */
static jint at(const Job *j, int x, int y)
{
	return j->src[clampi(y, 0, j->h - 1) * j->w + clampi(x, 0, j->w - 1)];
}

/* Applies fn to every pixel, row by row. */
static jboolean perPixel(JNIEnv *env, jclass cls, jintArray pixels, int w, int h,
		jint (*fn)(jint, const double *), const double *args)
{
	Job j;
	int x, y;
	if (!begin(&j, env, cls, pixels, w, h, 0)) {
		return JNI_FALSE;
	}
	for (y = 0; y < h; y++) {
		for (x = 0; x < w; x++) {
			j.px[y * w + x] = fn(j.px[y * w + x], args);
		}
		report(&j, y, h);
	}
	return end(&j);
}

#define EFFECT(name, ...) JNIEXPORT jboolean JNICALL FN(ImageEffects, name)(JNIEnv *env, \
		jclass cls, jintArray pixels, jint width, jint height, ##__VA_ARGS__)

static jint grayscalePixel(jint p, const double *a)
{
	int l = LUMA(p);
	return ARGB(A(p), l, l, l);
}

EFFECT(grayscaleNative)
{
	return perPixel(env, cls, pixels, width, height, grayscalePixel, NULL);
}

static jint invertPixel(jint p, const double *a)
{
	return ARGB(A(p), 255 - R(p), 255 - G(p), 255 - B(p));
}

EFFECT(invertNative)
{
	return perPixel(env, cls, pixels, width, height, invertPixel, NULL);
}

static jint sepiaPixel(jint p, const double *a)
{
	int l = LUMA(p), depth = (int)a[0];
	return ARGB(A(p), clamp255(l + 2 * depth), clamp255(l + depth), l);
}

EFFECT(sepiaNative, jint density)
{
	double args[] = {density};
	return perPixel(env, cls, pixels, width, height, sepiaPixel, args);
}

static jint brightnessPixel(jint p, const double *a)
{
	return ARGB(A(p), clamp255(R(p) + a[0]), clamp255(G(p) + a[0]), clamp255(B(p) + a[0]));
}

EFFECT(brightnessNative, jint adjustment)
{
	double args[] = {adjustment};
	return perPixel(env, cls, pixels, width, height, brightnessPixel, args);
}

static jint contrastPixel(jint p, const double *a)
{
	double f = a[0];
	return ARGB(A(p), clamp255(f * ((int)R(p) - 128) + 128), clamp255(f * ((int)G(p) - 128) + 128),
			clamp255(f * ((int)B(p) - 128) + 128));
}

EFFECT(contrastNative, jint factor)
{
	double args[] = {259.0 * (factor + 255) / (255.0 * (259 - factor))};
	return perPixel(env, cls, pixels, width, height, contrastPixel, args);
}

static jint thresholdPixel(jint p, const double *a)
{
	int v = (int)LUMA(p) >= a[0] ? 255 : 0;
	return ARGB(A(p), v, v, v);
}

EFFECT(thresholdNative, jint level)
{
	double args[] = {level};
	return perPixel(env, cls, pixels, width, height, thresholdPixel, args);
}

static jint posterizePixel(jint p, const double *a)
{
	double step = 255.0 / (a[0] - 1);
	return ARGB(A(p), clamp255(floor(R(p) / step + 0.5) * step),
			clamp255(floor(G(p) / step + 0.5) * step), clamp255(floor(B(p) / step + 0.5) * step));
}

EFFECT(posterizeNative, jint levels)
{
	double args[] = {levels < 2 ? 2 : levels};
	return perPixel(env, cls, pixels, width, height, posterizePixel, args);
}

static jint nightVisionPixel(jint p, const double *a)
{
	int l = LUMA(p);
	return ARGB(A(p), l / 5, clamp255(l * 1.2 + 20), l / 5);
}

EFFECT(nightVisionNative)
{
	return perPixel(env, cls, pixels, width, height, nightVisionPixel, NULL);
}

/* Prussian blue in the shadows up to white in the highlights. */
static jint cyanotypePixel(jint p, const double *a)
{
	double t = LUMA(p) / 255.0;
	return ARGB(A(p), clamp255(0 + 255 * t), clamp255(49 + 206 * t), clamp255(83 + 172 * t));
}

EFFECT(cyanotypeNative)
{
	return perPixel(env, cls, pixels, width, height, cyanotypePixel, NULL);
}

static double colorDistance(jint p, jint q)
{
	double dr = (int)R(p) - (int)R(q), dg = (int)G(p) - (int)G(q), db = (int)B(p) - (int)B(q);
	return sqrt(dr * dr + dg * dg + db * db);
}

/* Keeps the colours near the chosen one and turns the rest grey. */
static jint selectiveColorPixel(jint p, const double *a)
{
	return colorDistance(p, (jint)(int64_t)a[0]) <= a[1] ? p : grayscalePixel(p, NULL);
}

EFFECT(selectiveColorNative, jint color, jdouble tolerance)
{
	double args[] = {color, tolerance};
	return perPixel(env, cls, pixels, width, height, selectiveColorPixel, args);
}

static jint replaceColorPixel(jint p, const double *a)
{
	jint to = (jint)(int64_t)a[1];
	return colorDistance(p, (jint)(int64_t)a[0]) <= a[2] ? ARGB(A(p), R(to), G(to), B(to)) : p;
}

EFFECT(replaceColorNative, jint from, jint to, jdouble tolerance)
{
	double args[] = {from, to, tolerance};
	return perPixel(env, cls, pixels, width, height, replaceColorPixel, args);
}

static void toHsv(jint p, double *h, double *s, double *v)
{
	double r = R(p) / 255.0, g = G(p) / 255.0, b = B(p) / 255.0;
	double max = fmax(r, fmax(g, b)), min = fmin(r, fmin(g, b)), d = max - min;
	*v = max;
	*s = max > 0 ? d / max : 0;
	if (d == 0) {
		*h = 0;
	} else if (max == r) {
		*h = 60 * fmod((g - b) / d + 6, 6);
	} else if (max == g) {
		*h = 60 * ((b - r) / d + 2);
	} else {
		*h = 60 * ((r - g) / d + 4);
	}
}

static jint fromHsv(int alpha, double h, double s, double v)
{
	double c = v * s, x = c * (1 - fabs(fmod(h / 60, 2) - 1)), m = v - c, r, g, b;
	int sector = (int)(h / 60) % 6;
	switch (sector) {
	case 0: r = c; g = x; b = 0; break;
	case 1: r = x; g = c; b = 0; break;
	case 2: r = 0; g = c; b = x; break;
	case 3: r = 0; g = x; b = c; break;
	case 4: r = x; g = 0; b = c; break;
	default: r = c; g = 0; b = x; break;
	}
	return ARGB(alpha, clamp255((r + m) * 255), clamp255((g + m) * 255), clamp255((b + m) * 255));
}

static jint huePixel(jint p, const double *a)
{
	double h, s, v;
	toHsv(p, &h, &s, &v);
	return fromHsv(A(p), fmod(fmod(h + a[0], 360) + 360, 360), s, v);
}

EFFECT(hueNative, jdouble angle)
{
	double args[] = {angle};
	return perPixel(env, cls, pixels, width, height, huePixel, args);
}

static jint saturationPixel(jint p, const double *a)
{
	double h, s, v;
	toHsv(p, &h, &s, &v);
	return fromHsv(A(p), h, fmin(1, fmax(0, s * a[0])), v);
}

EFFECT(saturationNative, jdouble factor)
{
	double args[] = {factor};
	return perPixel(env, cls, pixels, width, height, saturationPixel, args);
}

EFFECT(noiseNative, jfloat density)
{
	Job j;
	int i, n = width * height;
	unsigned seed = 12345u + (unsigned)n;
	if (!begin(&j, env, cls, pixels, width, height, 0)) {
		return JNI_FALSE;
	}
	for (i = 0; i < n; i++) {
		if (rand_r(&seed) / (RAND_MAX + 1.0) < density) {
			int d = rand_r(&seed) % 161 - 80;
			jint p = j.px[i];
			j.px[i] = ARGB(A(p), clamp255(R(p) + d), clamp255(G(p) + d), clamp255(B(p) + d));
		}
		if (i % width == 0) {
			report(&j, i, n);
		}
	}
	return end(&j);
}

EFFECT(autoLevelNative)
{
	Job j;
	int lo[3] = {255, 255, 255}, hi[3] = {0, 0, 0}, i, c, n = width * height;
	if (!begin(&j, env, cls, pixels, width, height, 0)) {
		return JNI_FALSE;
	}
	for (i = 0; i < n; i++) {
		int v[3] = {R(j.px[i]), G(j.px[i]), B(j.px[i])};
		for (c = 0; c < 3; c++) {
			lo[c] = v[c] < lo[c] ? v[c] : lo[c];
			hi[c] = v[c] > hi[c] ? v[c] : hi[c];
		}
	}
	for (i = 0; i < n; i++) {
		jint p = j.px[i];
		int v[3] = {R(p), G(p), B(p)};
		for (c = 0; c < 3; c++) {
			if (hi[c] > lo[c]) {
				v[c] = clamp255((v[c] - lo[c]) * 255.0 / (hi[c] - lo[c]));
			}
		}
		j.px[i] = ARGB(A(p), v[0], v[1], v[2]);
		if (i % width == 0) {
			report(&j, i, n);
		}
	}
	return end(&j);
}

EFFECT(flipHorizontalNative)
{
	Job j;
	int x, y;
	if (!begin(&j, env, cls, pixels, width, height, 0)) {
		return JNI_FALSE;
	}
	for (y = 0; y < height; y++) {
		jint *row = j.px + y * width;
		for (x = 0; x < width / 2; x++) {
			jint t = row[x];
			row[x] = row[width - 1 - x];
			row[width - 1 - x] = t;
		}
		report(&j, y, height);
	}
	return end(&j);
}

EFFECT(flipVerticalNative)
{
	Job j;
	int x, y;
	if (!begin(&j, env, cls, pixels, width, height, 0)) {
		return JNI_FALSE;
	}
	for (y = 0; y < height / 2; y++) {
		jint *a = j.px + y * width, *b = j.px + (height - 1 - y) * width;
		for (x = 0; x < width; x++) {
			jint t = a[x];
			a[x] = b[x];
			b[x] = t;
		}
		report(&j, y, height / 2);
	}
	return end(&j);
}

/* The left half reflected onto the right half. */
EFFECT(mirrorHorizontalNative)
{
	Job j;
	int x, y;
	if (!begin(&j, env, cls, pixels, width, height, 0)) {
		return JNI_FALSE;
	}
	for (y = 0; y < height; y++) {
		for (x = 0; x < width / 2; x++) {
			j.px[y * width + width - 1 - x] = j.px[y * width + x];
		}
		report(&j, y, height);
	}
	return end(&j);
}

/* The top half reflected onto the bottom half. */
EFFECT(mirrorVerticalNative)
{
	Job j;
	int y;
	if (!begin(&j, env, cls, pixels, width, height, 0)) {
		return JNI_FALSE;
	}
	for (y = 0; y < height / 2; y++) {
		memcpy(j.px + (height - 1 - y) * width, j.px + y * width, width * sizeof(jint));
		report(&j, y, height / 2);
	}
	return end(&j);
}

/* Each block takes the average colour of its pixels. */
EFFECT(pixelateNative, jint windowSize)
{
	Job j;
	int bx, by, x, y, size = windowSize < 1 ? 1 : windowSize;
	if (!begin(&j, env, cls, pixels, width, height, 0)) {
		return JNI_FALSE;
	}
	for (by = 0; by < height; by += size) {
		for (bx = 0; bx < width; bx += size) {
			long sum[4] = {0, 0, 0, 0}, n = 0;
			for (y = by; y < by + size && y < height; y++) {
				for (x = bx; x < bx + size && x < width; x++, n++) {
					jint p = j.px[y * width + x];
					sum[0] += A(p); sum[1] += R(p); sum[2] += G(p); sum[3] += B(p);
				}
			}
			for (y = by; y < by + size && y < height; y++) {
				for (x = bx; x < bx + size && x < width; x++) {
					j.px[y * width + x] = ARGB(sum[0] / n, sum[1] / n, sum[2] / n, sum[3] / n);
				}
			}
		}
		report(&j, by, height);
	}
	return end(&j);
}

/* Weighted sums of each pixel's neighbourhood, divided by the kernel's sum when normalising
 * (1 where that sum is not positive), else by the divisor that the panel gives. */
EFFECT(convolutionNative, jobjectArray jkernel, jboolean normalize, jint divisor)
{
	Job j;
	int n = (*env)->GetArrayLength(env, jkernel), *k = malloc(sizeof(int) * n * n), x, y, u, v;
	long sum = 0;
	double div;
	if (k == NULL) {
		return JNI_FALSE;
	}
	for (v = 0; v < n; v++) {
		jintArray row = (*env)->GetObjectArrayElement(env, jkernel, v);
		(*env)->GetIntArrayRegion(env, row, 0, n, k + v * n);
		(*env)->DeleteLocalRef(env, row);
	}
	for (u = 0; u < n * n; u++) {
		sum += k[u];
	}
	div = normalize ? (sum > 0 ? sum : 1) : (divisor != 0 ? divisor : 1);
	if (!begin(&j, env, cls, pixels, width, height, 1)) {
		free(k);
		return JNI_FALSE;
	}
	for (y = 0; y < height; y++) {
		for (x = 0; x < width; x++) {
			int64_t r = 0, g = 0, b = 0;
			for (v = 0; v < n; v++) {
				for (u = 0; u < n; u++) {
					int w = k[v * n + u];
					jint p;
					if (w == 0) {
						continue;
					}
					p = at(&j, x + u - n / 2, y + v - n / 2);
					r += (int64_t)w * R(p);
					g += (int64_t)w * G(p);
					b += (int64_t)w * B(p);
				}
			}
			j.px[y * width + x] = ARGB(A(j.src[y * width + x]), clamp255(r / div),
					clamp255(g / div), clamp255(b / div));
		}
		report(&j, y, height);
	}
	free(k);
	return end(&j);
}

/* Edge strength from the Sobel gradients of the luminance: edges light, flat areas dark. */
EFFECT(sobelNative)
{
	Job j;
	int x, y;
	if (!begin(&j, env, cls, pixels, width, height, 1)) {
		return JNI_FALSE;
	}
	for (y = 0; y < height; y++) {
		for (x = 0; x < width; x++) {
			int l[3][3], u, v, gx, gy, m;
			for (v = 0; v < 3; v++) {
				for (u = 0; u < 3; u++) {
					l[v][u] = LUMA(at(&j, x + u - 1, y + v - 1));
				}
			}
			gx = l[0][2] + 2 * l[1][2] + l[2][2] - l[0][0] - 2 * l[1][0] - l[2][0];
			gy = l[2][0] + 2 * l[2][1] + l[2][2] - l[0][0] - 2 * l[0][1] - l[0][2];
			m = clamp255(sqrt((double)gx * gx + (double)gy * gy));
			j.px[y * width + x] = ARGB(A(j.src[y * width + x]), m, m, m);
		}
		report(&j, y, height);
	}
	return end(&j);
}

/* Each pixel takes the average colour of the most common intensity level around it. */
EFFECT(oilPaintingNative, jint radius, jint levels)
{
	Job j;
	int x, y, u, v, lv = levels < 1 ? 1 : levels;
	int *count = malloc(sizeof(int) * lv);
	long (*sum)[3] = malloc(sizeof(long) * 3 * lv);
	if (count == NULL || sum == NULL || !begin(&j, env, cls, pixels, width, height, 1)) {
		free(count);
		free(sum);
		return JNI_FALSE;
	}
	for (y = 0; y < height; y++) {
		for (x = 0; x < width; x++) {
			int best = 0;
			memset(count, 0, sizeof(int) * lv);
			memset(sum, 0, sizeof(long) * 3 * lv);
			for (v = y - radius; v <= y + radius; v++) {
				for (u = x - radius; u <= x + radius; u++) {
					jint p;
					int level;
					if (u < 0 || v < 0 || u >= width || v >= height) {
						continue;
					}
					p = j.src[v * width + u];
					level = (R(p) + G(p) + B(p)) * lv / (3 * 256);
					count[level]++;
					sum[level][0] += R(p);
					sum[level][1] += G(p);
					sum[level][2] += B(p);
					if (count[level] > count[best]) {
						best = level;
					}
				}
			}
			j.px[y * width + x] = ARGB(A(j.src[y * width + x]), sum[best][0] / count[best],
					sum[best][1] / count[best], sum[best][2] / count[best]);
		}
		report(&j, y, height);
	}
	free(count);
	free(sum);
	return end(&j);
}

static double wave(int type, double phase)
{
	double t = phase / (2 * M_PI) - floor(phase / (2 * M_PI));
	switch (type) {
	case 0: /* sawtooth */
		return 2 * t - 1;
	case 2: /* cycloid: arches */
		return 2 * sqrt(1 - (2 * t - 1) * (2 * t - 1)) - 1;
	default: /* sine */
		return sin(phase);
	}
}

/* Shifts rows (horizontal) or columns (vertical) along a wave of the given amplitude, period
 * (wavelength) and phase shift in degrees. */
EFFECT(rippleNative, jint wavetype, jint orientation, jint amplitude, jint wavelength, jint phase)
{
	Job j;
	int x, y;
	double period = wavelength > 0 ? wavelength : 1, shift = phase * M_PI / 180;
	if (!begin(&j, env, cls, pixels, width, height, 1)) {
		return JNI_FALSE;
	}
	for (y = 0; y < height; y++) {
		for (x = 0; x < width; x++) {
			if (orientation == 0) {
				int dy = (int)lround(amplitude * wave(wavetype, 2 * M_PI * x / period + shift));
				j.px[y * width + x] = at(&j, x, y + dy);
			} else {
				int dx = (int)lround(amplitude * wave(wavetype, 2 * M_PI * y / period + shift));
				j.px[y * width + x] = at(&j, x + dx, y);
			}
		}
		report(&j, y, height);
	}
	return end(&j);
}

/* Turns the image around its centre by up to angle radians, most at the centre and not at all
 * at the radius. */
EFFECT(whirlNative, jdouble angle, jint radius)
{
	Job j;
	int x, y;
	double cx = width / 2.0, cy = height / 2.0;
	if (!begin(&j, env, cls, pixels, width, height, 1)) {
		return JNI_FALSE;
	}
	for (y = 0; y < height; y++) {
		for (x = 0; x < width; x++) {
			double dx = x + 0.5 - cx, dy = y + 0.5 - cy, d = sqrt(dx * dx + dy * dy);
			if (d < radius) {
				double f = 1 - d / radius, t = angle * f * f, c = cos(t), s = sin(t);
				j.px[y * width + x] = at(&j, (int)floor(cx + dx * c - dy * s),
						(int)floor(cy + dx * s + dy * c));
			}
		}
		report(&j, y, height);
	}
	return end(&j);
}

/* Bulges the image inside the largest centred circle, as if seen on a sphere. */
EFFECT(spherizeNative)
{
	Job j;
	int x, y;
	double cx = width / 2.0, cy = height / 2.0, radius = fmin(cx, cy);
	if (!begin(&j, env, cls, pixels, width, height, 1)) {
		return JNI_FALSE;
	}
	for (y = 0; y < height; y++) {
		for (x = 0; x < width; x++) {
			double dx = (x + 0.5 - cx) / radius, dy = (y + 0.5 - cy) / radius;
			double d = sqrt(dx * dx + dy * dy);
			if (d < 1 && d > 0) {
				double f = asin(d) / (M_PI / 2) / d;
				j.px[y * width + x] = at(&j, (int)floor(cx + dx * f * radius),
						(int)floor(cy + dy * f * radius));
			}
		}
		report(&j, y, height);
	}
	return end(&j);
}

/* Blends the pixels within distance of an edge towards translucent white. */
EFFECT(fadeEdgesNative, jint distance)
{
	Job j;
	int x, y;
	if (!begin(&j, env, cls, pixels, width, height, 0)) {
		return JNI_FALSE;
	}
	for (y = 0; y < height; y++) {
		for (x = 0; x < width; x++) {
			int d = x < y ? x : y;
			d = width - 1 - x < d ? width - 1 - x : d;
			d = height - 1 - y < d ? height - 1 - y : d;
			if (d < distance) {
				double t = (double)d / distance;
				jint p = j.px[y * width + x];
				j.px[y * width + x] = ARGB(clamp255(128 + (A(p) - 128.0) * t),
						clamp255(255 + (R(p) - 255.0) * t), clamp255(255 + (G(p) - 255.0) * t),
						clamp255(255 + (B(p) - 255.0) * t));
			}
		}
		report(&j, y, height);
	}
	return end(&j);
}

/* Lines of the colour: vertical ones every horizontal spacing, horizontal ones every vertical
 * spacing, as the grid panel offers them. */
EFFECT(gridNative, jint horizontalSpacing, jint verticalSpacing, jint color)
{
	Job j;
	int x, y;
	if (horizontalSpacing <= 0 || verticalSpacing <= 0
			|| !begin(&j, env, cls, pixels, width, height, 0)) {
		return JNI_FALSE;
	}
	for (y = 0; y < height; y++) {
		for (x = 0; x < width; x++) {
			if (x % horizontalSpacing == 0 || y % verticalSpacing == 0) {
				j.px[y * width + x] = color;
			}
		}
		report(&j, y, height);
	}
	return end(&j);
}

/* The Mandelbrot set over the image: transparent leaves the set see-through over the picture,
 * black and white paints it black on white, coloured shades the outside by escape time. */
EFFECT(mandelbrotNative, jint mode)
{
	Job j;
	int x, y, i, max = 64;
	if (!begin(&j, env, cls, pixels, width, height, 0)) {
		return JNI_FALSE;
	}
	for (y = 0; y < height; y++) {
		for (x = 0; x < width; x++) {
			double cr = -2.5 + 3.5 * (x + 0.5) / width, ci = -1.25 + 2.5 * (y + 0.5) / height;
			double zr = 0, zi = 0, t;
			for (i = 0; i < max && zr * zr + zi * zi <= 4; i++) {
				t = zr * zr - zi * zi + cr;
				zi = 2 * zr * zi + ci;
				zr = t;
			}
			if (mode == 0) {
				if (i == max) {
					j.px[y * width + x] &= 0x00FFFFFF;
				}
			} else if (mode == 1) {
				j.px[y * width + x] = i == max ? ARGB(255, 0, 0, 0) : ARGB(255, 255, 255, 255);
			} else {
				j.px[y * width + x] = i == max ? ARGB(255, 0, 0, 0)
						: fromHsv(255, 360.0 * i / max, 1, 1);
			}
		}
		report(&j, y, height);
	}
	return end(&j);
}
