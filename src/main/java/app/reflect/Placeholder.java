package app.reflect;

public class Placeholder {
}
